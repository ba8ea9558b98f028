package com.lorvitix.yifenceng.chat.contact.model;

public class DiscussBean {
}
