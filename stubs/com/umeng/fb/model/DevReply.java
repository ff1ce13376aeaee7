// Stand-in for the Umeng feedback SDK's DevReply (a service of its maker that cannot run here).
package com.umeng.fb.model;

public class DevReply extends Reply {
    DevReply(String content) {
        super(content);
    }
}
