package com.lanmevan.kanba.model;

import java.util.List;

/**
 * The invite-friends page (/welfare/invite-index): announcements, cash balance, friend count, the
 * banner, the rules link, the reward and flow lists, the rules and the share info.
 */
public class WelfareInviteBean {

    private List<String> announce;
    private String cash_remain;
    private String friends_num;
    private BannerTitle banner_title;
    private InviteCode my_invite_code;
    private RewardPack reward_pack;
    private InviteProcess invite_flow;
    private List<String> activity_rules;
    public ShareBean invite_info;

    public List<String> getAnnounce() {
        return announce;
    }

    public String getCash_remain() {
        return cash_remain;
    }

    public String getFriends_num() {
        return friends_num;
    }

    public BannerTitle getBanner_title() {
        return banner_title;
    }

    public InviteCode getMy_invite_code() {
        return my_invite_code;
    }

    public RewardPack getReward_pack() {
        return reward_pack;
    }

    public InviteProcess getInvite_flow() {
        return invite_flow;
    }

    public List<String> getActivity_rules() {
        return activity_rules;
    }

    public static class BannerTitle {
        private String first_title;
        private String second_title;

        public String getFirst_title() {
            return first_title;
        }

        public String getSecond_title() {
            return second_title;
        }
    }

    /** The underlined link under the banner and the page it opens. */
    public static class InviteCode {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class RewardPack {
        private String title;
        private List<PackList> pack_list;

        public String getTitle() {
            return title;
        }

        public List<PackList> getPack_list() {
            return pack_list;
        }
    }

    /** The user's own invite code, what it is good for, and the steps of inviting. */
    public static class InviteProcess {
        private String my_code;
        private String special_explain;
        private List<PackList> flow_list;

        public String getMy_code() {
            return my_code;
        }

        public String getSpecial_explain() {
            return special_explain;
        }

        public List<PackList> getFlow_list() {
            return flow_list;
        }
    }

    /** One entry of the reward or flow list: a headline and a line under it. */
    public static class PackList {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
