/*
 * Holds one entry of a friend-activity feed in public fields and fills them with fixed sample data
 * through one of four init methods. Each init method sets entityType to one of the four type
 * constants, which tells which fields apply. The first two methods fill followedUserAvatarList and
 * imageType, and the last two fill labelNameList instead. Each method overwrites only the fields
 * it names, so the object keeps values from any earlier init call.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

public class CqFriendStatusFollowUser {

    /**
     * These are the values for entityType. The value set by the last init call decides whether
     * followedUserAvatarList or labelNameList carries the entry's images or labels.
     */
    public final static int followUserType = 0;
    public final static int lookGoodType = 1;
    public final static int createLabelType = 2;
    public final static int subscribeLabelType = 3;
    /**
     * These are the values for imageType, which only initFollowUser (circle) and initLookGood
     * (square) set.
     */
    public final static int circleImage = 0;
    public final static int squareImage = 1;

    public String avatarUrl;
    public String userName;
    public String description;
    public String timeString;
    public int entityType;
    /**
     * Starts as an empty list, so the init methods can clear it and add to it without a null
     * check.
     */
    public List<String> followedUserAvatarList = new ArrayList<String>();
    public int imageType;
    public List<String> labelNameList = new ArrayList<String>();

    public void initFollowUser() {
        avatarUrl = "http://p2.img.cctvpic.com/20120814/images/1344935478333_1344935478333_r.jpg";
        userName = "哆啦A梦";
        description = "关注了4个好友";
        timeString = "刚刚";
        entityType = followUserType ;
        imageType = circleImage;

        // Clearing first means repeated calls leave three entries instead of piling them up.
        followedUserAvatarList.clear();
        followedUserAvatarList.add("http://gb.cri.cn/mmsource/images/2010/12/09/78/1098675026037147126.jpg") ;
        followedUserAvatarList.add("http://images.51wan.com/newgamepic/11051215364982big.jpg") ;
        followedUserAvatarList.add("http://pic.baike.soso.com/p/20130621/20130621102150-1700253267.jpg") ;
    }

    public void initLookGood() {
        avatarUrl = "http://a2.att.hudong.com/86/90/300000764046131838901471571.jpg";
        userName = "克里斯蒂亚诺";
        description = "看好了3个藏品";
        timeString = "半天前";
        entityType = lookGoodType ;
        imageType = squareImage;

        // Clears the list, then adds the same three URLs three times over, which leaves nine
        // entries.
        followedUserAvatarList.clear();
        followedUserAvatarList.add("http://ts1.mm.bing.net/th?&id=JN.v7J3PQpLxeqrreRNuqMIcw&w=300&h=300&c=0&pid=1.9&rs=0&p=0") ;
        followedUserAvatarList.add("http://file7.gucn.com/file/CurioPicfile/20130914/GucnP_U65259T799728991379144055328.jpg") ;
        followedUserAvatarList.add("http://pic5.huitu.com/res/20121204/119880_20121204075201480200_1.jpg") ;

        followedUserAvatarList.add("http://ts1.mm.bing.net/th?&id=JN.v7J3PQpLxeqrreRNuqMIcw&w=300&h=300&c=0&pid=1.9&rs=0&p=0") ;
        followedUserAvatarList.add("http://file7.gucn.com/file/CurioPicfile/20130914/GucnP_U65259T799728991379144055328.jpg") ;
        followedUserAvatarList.add("http://pic5.huitu.com/res/20121204/119880_20121204075201480200_1.jpg") ;

        followedUserAvatarList.add("http://ts1.mm.bing.net/th?&id=JN.v7J3PQpLxeqrreRNuqMIcw&w=300&h=300&c=0&pid=1.9&rs=0&p=0") ;
        followedUserAvatarList.add("http://file7.gucn.com/file/CurioPicfile/20130914/GucnP_U65259T799728991379144055328.jpg") ;
        followedUserAvatarList.add("http://pic5.huitu.com/res/20121204/119880_20121204075201480200_1.jpg") ;
    }

    public void initCreateLabel() {
        avatarUrl = "http://a2.att.hudong.com/86/90/300000764046131838901471571.jpg";
        userName = "疯狂的兔子";
        // This method does not touch description, imageType or followedUserAvatarList, so values
        // from an earlier initFollowUser or initLookGood call remain.
        timeString = "一天前";
        entityType = createLabelType;
        labelNameList.clear();
        labelNameList.add("藏趣传家宝");
    }

    public void initSubscribeLabel() {
        avatarUrl = "http://img.pconline.com.cn/images/upload/upc/tx/itbbs/1103/30/c1/7162998_1301492259233_1024x1024it.jpg";
        userName = "特维斯";
        timeString = "三小时前";
        entityType = subscribeLabelType;
        labelNameList.clear();
        labelNameList.add("藏趣");
        labelNameList.add("翡翠");
        labelNameList.add("古钱币");
        labelNameList.add("古书籍");
        labelNameList.add("瓷器");
        labelNameList.add("美女");
        labelNameList.add("约会");
    }
}
