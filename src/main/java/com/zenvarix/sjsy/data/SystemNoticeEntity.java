/*
 * Wraps one notice text in the public string noticeContent.
 */
package com.zenvarix.sjsy.data;

public class SystemNoticeEntity {
    public String noticeContent;
}
