package com.torvotra.gwt3.networkService.module;

/**
 * The tbNoticeMessage part of MsgInfoResponse; nothing of it is read yet.
 */
public class MsgInfoTabNoticeBean {
}
