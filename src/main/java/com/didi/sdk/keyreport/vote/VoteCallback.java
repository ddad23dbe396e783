package com.didi.sdk.keyreport.vote;

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail;

/**
 * Two ways to report a vote for one request: the parsed detail, or the URL to fetch it from.
 */
public interface VoteCallback {
    /**
     * @param requestId  请求id
     * @param voteDetail {@link EventVoteDetail}
     */
    void onVote(String requestId, EventVoteDetail voteDetail);

    /**
     * @param requestId  请求id
     * @param requestUrl 请求url
     */
    void onVote(String requestId, String requestUrl);
}
