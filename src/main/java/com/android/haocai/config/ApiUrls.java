/*
 * Holds the server endpoint addresses as static strings. Every final endpoint is built by joining
 * a path onto baseUrl. baseUrl is read from the JVM system property haocai.api when the class is
 * first initialized, and falls back to the built-in host otherwise. The four share and mobile page
 * addresses are fixed strings that do not depend on baseUrl.
 */
package com.android.haocai.config;

public class ApiUrls {

    public static String baseUrl = System.getProperty("haocai.api", "https://api.recipes.example");       //线上api
    /**
     * Slashes inside the path are written as %2F and must stay encoded. The trailing # makes
     * anything callers append a URL fragment, which browsers do not send to the server.
     */
    public static String shareIndexUrl = "http://cdn.recipes.example/share%2Findex.html#";//分享页面地址
    /**
     * Ends in mid= so an id can be appended directly; appending 42 gives ...share_t2.html#mid=42.
     */
    public static String shareMenuUrl = "http://cdn.recipes.example/share%2Fshare_t2.html#mid=";//分享的菜谱访问地址
    public static String mobileUrl = "http://www.recipes.example/mobile";
    /**
     * A fixed image address that also keeps its slashes encoded as %2F and ignores baseUrl.
     */
    public static String shareImageUrl = "http://cdn.recipes.example/share%2Fpublic%2Fimages%2Flogo.png";

    //用户
    public static final String verifyCodeUrl = baseUrl + "/user/getVerifyCode";

    /**
     * Like every constant below, it is built by concatenation when ApiUrls loads. Because baseUrl
     * is not final, this is not a compile-time constant, so other classes read it at run time
     * instead of inlining it.
     */
    public static final String registerUrl = baseUrl + "/user/register";

    public static final String loginUrl = baseUrl + "/user/login";

    public static final String thirdPartyLoginUrl = baseUrl + "/user/tlogin";

    public static final String logoutUrl = baseUrl + "/user/logout";

    public static final String syncTokenUrl = baseUrl + "/user/syncToken";

    public static final String updateInfoUrl = baseUrl + "/user/updateinfo";

    public static final String updateAvatarUrl = baseUrl + "/user/updateAvatar";

    public static final String modifyPasswordUrl = baseUrl + "/user/modifypwd";

    public static final String resetPasswordUrl = baseUrl + "/user/resetpwd";

    public static final String bindNewPhoneUrl = baseUrl + "/user/bindnewphone";

    //菜谱
    public static final String publishMenuUrl = baseUrl + "/menu/publish";

    public static final String menuInfoUrl = baseUrl + "/menu/info";

    public static final String addCollectUrl = baseUrl + "/menu/addCollect";

    public static final String delCollectUrl = baseUrl + "/menu/delCollect";

    public static final String userCollectionUrl = baseUrl + "/menu/userCollection";

    public static final String userUploadUrl = baseUrl + "/menu/userUpload";

    public static final String menuCommentUrl = baseUrl + "/menu/comment";

    public static final String getMenuCommentUrl = baseUrl + "/menu/getComment";

    public static final String cookActionsUrl = baseUrl + "/menu/getCookActions";

    //分类点菜
    public static final String globalRecommendUrl = baseUrl + "/category/globalRecommend";

    /**
     * A different endpoint from recommendNewComingUrl below, which sits under /recommend instead
     * of /category.
     */
    public static final String categoryNewComingUrl = baseUrl + "/category/newComing";

    public static final String perfectCategoryUrl = baseUrl + "/category/perfectCategory";

    public static final String perfectCategoryMenuUrl = baseUrl + "/category/perfectCategoryMenu";

    public static final String allPeopleLikeUrl = baseUrl + "/category/allPeopleLike";

    //分组
    public static final String createGroupUrl = baseUrl + "/group/createGroup";

    public static final String deleteGroupUrl = baseUrl + "/group/deleteGroup";

    public static final String updateGroupUrl = baseUrl + "/group/updateGroup";

    public static final String menuBelongUrl = baseUrl + "/group/getMenuBelong";

    public static final String groupsUrl = baseUrl + "/group/getGroups";

    public static final String groupMenusUrl = baseUrl + "/group/getMenus";

    public static final String updateGroupMenusUrl = baseUrl + "/group/updateMenusGroup";

    //好友
    public static final String followsUrl = baseUrl + "/friend/getFollows";

    public static final String fansUrl = baseUrl + "/friend/getFans";

    public static final String friendInfoUrl = baseUrl + "/friend/info";

    public static final String followUrl = baseUrl + "/friend/follow";

    public static final String unfollowUrl = baseUrl + "/friend/unfollow";

    public static final String friendSearchUrl = baseUrl + "/friend/search";

    //排期
    public static final String planSuggestionUrl = baseUrl + "/plan/suggestion";

    public static final String addPlanUrl = baseUrl + "/plan/add";

    public static final String savePlanUrl = baseUrl + "/plan/save";

    public static final String deletePlanUrl = baseUrl + "/plan/delete";

    public static final String userPlanUrl = baseUrl + "/plan/userPlan";

    //烹饪页面
    public static final String uploadCookUrl = baseUrl + "/cook/upload";

    public static final String cookHistoryUrl = baseUrl + "/cook/history";

    //通用
    public static final String replyUrl = baseUrl + "/common/reply";

    public static final String uploadTokenUrl = baseUrl + "/common/getUploadToken";

    public static final String feedBackUrl = baseUrl + "/common/feedBack";

    public static final String searchUrl = baseUrl + "/common/search";

    /**
     * Adds /v2 to the same /common/search path, so both search endpoints exist side by side and
     * each caller picks one by field.
     */
    public static final String searchV2Url = baseUrl + "/common/search/v2";

    public static final String searchHitUrl = baseUrl + "/common/searchHit";

    public static final String searchHotWordsUrl = baseUrl + "/common/searchHotWords";

    //用户信息
    public static final String userMessageUrl = baseUrl + "/message/getUserMessage";

    public static final String deleteUserMessageUrl = baseUrl + "/message/deleteUserMessage";

    public static final String systemNotifyUrl = baseUrl + "/message/getSystemNotify";

    public static final String deleteSystemNotifyUrl = baseUrl + "/message/deleteSystemNotify";

    //开启推送时间设定
    public static final String pushSettingUrl = baseUrl + "/message/getPushSetting";

    public static final String updatePushSettingUrl = baseUrl + "/message/pushSetting";

    //成品样子
    public static final String publishSampleUrl = baseUrl + "/sample/publish";

    public static final String sampleInfoUrl = baseUrl + "/sample/info";

    public static final String menuSampleUrl = baseUrl + "/sample/menuSample";

    public static final String likeSampleUrl = baseUrl + "/sample/like";

    public static final String userSampleUrl = baseUrl + "/sample/userSample";

    public static final String sampleCommentUrl = baseUrl + "/sample/comment";

    public static final String sampleCommentsUrl = baseUrl + "/sample/getComments";

    /**
     * Sits under the /sns path even though it is listed among the sample endpoints.
     */
    public static final String likedUserUrl = baseUrl + "/sns/getLikedUser";

    /**
     * These three share the /category prefix with the endpoints in the ordering section further
     * up.
     */
    public static final String firstLevelCategoriesUrl = baseUrl + "/category/firstLevelCategories";

    public static final String secondLevelCategoriesUrl = baseUrl + "/category/secondLevelCategories";

    public static final String categoryMenusUrl = baseUrl + "/category/categoryMenus";

    public static final String mostPopularUrl = baseUrl + "/recommend/mostPopular";

    public static final String recommendNewComingUrl = baseUrl + "/recommend/newComing";

    public static final String mostCookUrl = baseUrl + "/recommend/mostCook";

    //社交
    public static final String likeUrl = baseUrl + "/sns/like";

    public static final String cancelLikeUrl = baseUrl + "/sns/cancelLike";

    public static final String hotCommentsUrl = baseUrl + "/sns/hotComments";

    public static final String snsCommentsUrl = baseUrl + "/sns/getComments";

    public static final String snsCommentUrl = baseUrl + "/sns/comment";

    /**
     * Sits under /point, unlike the /sns endpoints around it.
     */
    public static final String pointDetailUrl = baseUrl + "/point/getPointDetail";

    public static final String shareSnsUrl = baseUrl + "/sns/share";
}
