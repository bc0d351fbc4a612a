/*
 * Groups shared constants: size limits, key names, template IDs, request parameter names, a test
 * prefix and nested interfaces of integer flags.
 */
package com.misaza.baseproject;

public interface Constants {
     int MAX_WIDTH = 720;
     int MAX_HEIGHT = 1280;
     String API_KEY = "YOUR_API_KEY";
     String TOKEN_KEY = "authorization";
     String WX_APP_ID = "YOUR_WX_APP_ID";
     String MSG_NOTIFICATION = "MSG_NOTIFICATION";
     String NOTIFICATION_OPEN = "NOTIFICATION_OPEN";
     String PHOTO_PREVIEW_DELETE = "PHOTO_PREVIEW_DELETE";
     /**
      * Holds only a suffix, starting with a dot, with no package part of its own.
      */
     String FILE_PROVIDER_AUTHORY =  ".provider.StoreFileProvider";
    //template_ID
     String CATEGORY_ID = "244925";
     String BANNER_ID = "244917";
     String HOME_INDEX_ID = "243345";
     String MESSAGE_ID = "245625";
     String ALARM_ID = "245629";
     String PHONE_ID = "245621";
     String RANK_HOT_ID = "244941";
     String RANK_LATEST_ID = "244937";
     String RANK_FAST_ID = "244945";
     String DOUYIN_ID = "244949";

    /**
     * 请求参数
     */
      String P_TYPE = "type";
      String P_EVENT_ID = "event_id";
      String P_TITLE = "title";
      String P_URL = "url";
      String P_BULLETIN = "bulletin";
      String P_EARLYWARN = "earlywarn";
      String P_ID = "id";

    /**
     * 测试模式
     */
    String TOPIC_TEST_START = "drill_sb_";

    /**
     * FragmentAdapter 中要更新fragment时 传递的一个参数
     */
     interface UpdateUiFlag{
         /**
          * Same value as NetRequetFlag.DATA_REFRESH, so a receiver cannot tell the two apart by
          * value alone.
          */
         int UPDATE_ORDER_PARENT_FRAGMENT = 0xFF000000;
    }

    /**
     * FragmentAdapter 中要更新fragment时 传递的一个参数
     */
    interface ParentDataFlag{
        /**
         * Same value as NetRequetFlag.DATA_UPLOAD, so the two cannot be told apart by value alone.
         */
        int PARENT_ORDER_PARENT_DATA = 0xFF000001;
   }

    /**
     * Flags count up from 0xFF000000 to 0xFF000004, one apart, each distinct within this
     * interface.
     */
    interface NetRequetFlag {
        //数据刷新
        int DATA_REFRESH = 0xFF000000;
        //数据上传
        int DATA_UPLOAD = 0xFF000001;
        //网络更新
        int REQUEST_UPDATE = 0xFF000002;
        int REQUEST_RESOURCE_INFO = 0xFF000003;
        int REQUEST_GET_BANNER = 0xFF000004;

    }
    interface ACTIVIT_REQUEST_CODE{
        //拒绝权限确认
        int ACTIVATE_REQUEST_CODE_ASK_WRITE_SETTINGS = 1;
    }





}
