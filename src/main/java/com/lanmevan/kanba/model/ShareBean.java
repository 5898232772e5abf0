package com.lanmevan.kanba.model;

import java.io.Serializable;

/**
 * What the invite image and the face-to-face screen show: a headline, the user's invite code and
 * the address its QR code stands for.
 */
public class ShareBean implements Serializable {

    public String title;
    public String my_code;
    public String qr_code;
    public String link;
}
