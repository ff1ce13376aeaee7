// Stand-in for the Umeng feedback SDK's Reply (a service of its maker that cannot run here).
package com.umeng.fb.model;

public class Reply {
    private final String content;

    Reply(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
