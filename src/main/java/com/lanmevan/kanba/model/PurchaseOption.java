package com.lanmevan.kanba.model;

import java.util.List;

/**
 * Options of a vote or purchase dialog: a title, description lines and one row per item.
 */
public class PurchaseOption {

    public String title;
    public String[] desc;
    public List<MineModel> items;
}
