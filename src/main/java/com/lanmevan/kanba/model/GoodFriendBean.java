package com.lanmevan.kanba.model;

import java.util.List;

/**
 * One page of the friends who bound the user's invite code.
 */
public class GoodFriendBean {

    public int current_page;
    public int total_page;
    public List<GoodFriendListBean> list;

    public static class GoodFriendListBean {
        public String nickname;
        public String time;
    }
}
