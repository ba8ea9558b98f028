/*
 * Carries one event-bus notification. It holds the sender's class name and a success flag. It also
 * holds either a view event type with message text, or a message type with a local path, plus
 * optional attached data. Receivers call isThisClass to filter by sender. Each constructor fills
 * only its own subset, so the fields it skips stay null or false.
 */
package com.lorvitix.yifenceng.eventbusbean;

/**
 * 封装EventBus事件通知的Bean
 * 通过className来区别是哪个类发送的message
 */
public class EventBusMessage {

    //哪个类发送的事件通知
    public String className;
    //事件成功
    public boolean isSuccess;

    //通知的附加信息
    public Object dataObject;

    //文件下载之所在文件夹
    public String localUrl;

    //对页面处理的message
    public String message;

    public VIEW_EVENT_TYPE viewEventType;
    public MEAASGE_TYPE meaasgeType;

    public enum VIEW_EVENT_TYPE {
        ALL, LIKE, COLLECT, COLLECT_CANCLE, LOAD_MORE, LOAD_COMPLETE, COMMENT,
        CHAT_ON_MESSAGE, BUY, TRYREADBUY, THIRD_LOGIN, DELETE_COMMENT,
        FOLLOW_TEACHER, ASK_TEACHER_COMMENT,BEGIN_REFRESH,BACK_REFRESH, DELETE,DOWNLOADED_RESOLUTION,CHOOSE_RESOLUTION,BEGIN_SWITCH_RESOLUTION
        ,SWITCH_RESOLUTION,VIDEO_DROP_DOWNLOAD,DOWNLOAD_START,DOWNLOAD_COMPLETE,GETTYPE,RECORD,INTENTPAGE,EBOOK_DOWNLOAD,BOUGHT,BACK
        ,REFRESH,UPDATE_COURSE_DATA
    }


    public enum MEAASGE_TYPE {
        IMAGEURL
    }

    /**
     * Calls equals on the stored name, so a null className here throws NullPointerException, while
     * a null argument simply gives false.
     */
    public boolean isThisClass(String className){
        return this.className.equals(className);
    }
    /**
     * Leaves message and viewEventType null; this is the form for messages typed by MEAASGE_TYPE.
     */
    public EventBusMessage(String className, boolean isSuccess, MEAASGE_TYPE meaasgeType, Object dataObject, String localUrl) {
        this.className = className;
        this.isSuccess = isSuccess;
        this.meaasgeType = meaasgeType;
        this.dataObject = dataObject;
        this.localUrl = localUrl;
    }

    public EventBusMessage(String className, String message, boolean isSuccess, VIEW_EVENT_TYPE viewEventType) {
        this.className = className;
        this.message = message;
        this.isSuccess = isSuccess;
        this.viewEventType = viewEventType;
    }

    public EventBusMessage(String className, String message, boolean isSuccess, VIEW_EVENT_TYPE viewEventType, Object dataObject) {
        this.dataObject = dataObject;
        this.className = className;
        this.message = message;
        this.isSuccess = isSuccess;
        this.viewEventType = viewEventType;
    }
}
