// Stand-in for RongCloud IM's io.rong.imkit.userInfoCache.RongUserInfoManager: the users' names
// that the in-process store (io.rong.imlib.RongIMClient) knows; no server.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The user's name as last known (from a token or refreshUserInfoCache), else the id.
     */
    public UserInfo getUserInfo(String userId) {
        return new UserInfo(userId, RongIMClient.getInstance().getName(Conversation.ConversationType.PRIVATE, userId), null);
    }
}
