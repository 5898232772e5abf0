package com.lanmevan.kanba.model;

import java.util.List;

/**
 * The account-safety page from the server: its rows in groups.
 */
public class UserInfoItem {

    public List<List<MineModel>> panel_list;
}
