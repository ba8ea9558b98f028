// Stand-in for RongCloud IM's io.rong.imlib.model.Group: a group's name and portrait for the
// in-process store's name cache; no server.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    private String id;
    private String name;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
