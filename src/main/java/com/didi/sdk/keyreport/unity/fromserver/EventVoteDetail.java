package com.didi.sdk.keyreport.unity.fromserver;

/**
 * The server's detail of a vote on a reported traffic event, as VoteCallback delivers it.
 */
public class EventVoteDetail {
}
