// Stand-in for RongCloud IM's io.rong.imlib.model.Discussion: a group chat of the in-process store
// (io.rong.imlib.RongIMClient) with its name and members; no server.
package io.rong.imlib.model;

import java.util.List;

public class Discussion {

    private String id;
    private String name;
    private List<String> memberIdList;

    public Discussion(String id, String name, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        this.memberIdList = memberIdList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
