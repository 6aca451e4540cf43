/*
 * Turns an ad response (AdResp) into flat FlowAd records, one per creative, each copying the
 * response bid, the ad's space id and the creative's native content, image and interaction fields.
 * parse builds a single record from the first ad's first creative. parseList builds one record per
 * non-null creative of the first ad. parseMap groups records per ad into FlowAds holders that
 * carry the ad space id. All three hand the field copying to parseToFlowAd, catch any exception,
 * log its message and return what they had built by then; the rest of the class is plain getters
 * and setters.
 */
package com.alnedex.se.adapi.model.adstyle;

import com.alnedex.se.adapi.model.adresp.AdResp;
import com.alnedex.se.adapi.model.adresp.Ads;
import com.alnedex.se.adapi.model.adresp.Creative;
import com.alnedex.se.adapi.model.adresp.Img;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlowAd implements Serializable {
    /**
     * Fixed so that serialized FlowAd instances stay readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 7638382185143051235L;

    //基础字段
    private String bid;
    private String adspaceId;
    private String banner_id;
    private String notice_id;
    private int open_type;
    private int interaction_type;

    //Object整合字段
    private String packageName;
    //Data字段
    private String title;
    private String img;
    /**
     * Holds the creative's whole image list, while img, imgW and imgH copy only its first entry.
     */
    private ArrayList<Img> imgs;
    /**
     * Stays 0, like imgH, when the creative has no image or its first image is null.
     */
    private int imgW;
    private int imgH;

    //点击跳转地址
    private String jump_link;
    private String deep_link;
    private String phone_Num;    //电话号码
    private String EMail_Num;    //邮箱地址
    private String SMS_or_EMail_Msg;  //短信内容

    private String logo;
    private String desc;
    private String adSourceLogo;
    private String adSourceText;
    private String adTag;
    private String source;   //广告来源

    //运营字段
    private List event_track;

    /**
     * Returns null when the response or its ad list is null, and also when the list is empty,
     * which is logged as well. Otherwise it reads only the first Ads entry and that entry's first
     * Creative, and ignores every other ad and creative. A null ad, a null creative list or a
     * missing creative makes the field copy throw; the catch logs the message and null is
     * returned.
     */
    public static FlowAd parse(AdResp backData) {
        FlowAd data = null;

        try {
            if (backData == null || backData.getAds() == null) {
                return null;
            } else if (backData.getAds().isEmpty()) {
                LogTools.showLogR("广告列表为空！");
                return null;
            }
            Iterator<Ads> adsIterator = backData.getAds().iterator();
            Ads ads = null;
            // The list is known to be non-empty here, so ads becomes the first element, which may
            // itself be null.
            if (adsIterator.hasNext()) {
                ads = adsIterator.next();
            }
            Iterator<Creative> creativeIterator = ads.getCreative().iterator();
            Creative creativeBean = null;
            if (creativeIterator.hasNext()) {
                creativeBean = creativeIterator.next();
            }
            data = parseToFlowAd(backData, ads, creativeBean);
        } catch (Exception e) {
            LogTools.showLogR("flowAd parse:" + e.getMessage());
        }
        return data;
    }

    public static ArrayList<FlowAd> parseList(AdResp backData) {
        // The capacity of 10 is only a sizing hint, and callers always get a non-null list,
        // possibly empty.
        ArrayList<FlowAd> arrData = new ArrayList<FlowAd>(10);
        try {
            if (backData == null || backData.getAds() == null) {
                return arrData;
            } else if (backData.getAds().isEmpty()) {
                LogTools.showLogR("广告列表为空！");
                return arrData;
            }
            List<Ads> adsList = backData.getAds();
            if (adsList == null || adsList.size() <= 0) {
                return arrData;
            } else {
                // Only the first ad is read. For example, a response with two ads, the first
                // having three creatives, yields three records that all carry the first ad's space
                // id.
                Ads ads = adsList.get(0);
                if (ads == null) {
                    return arrData;
                } else {
                    Iterator<Creative> creativeIterator = ads.getCreative().iterator();
                    Creative creativeBean = null;
                    while (creativeIterator.hasNext()) {
                        creativeBean = creativeIterator.next();
                        // Null creatives are skipped, so the result can be shorter than the
                        // creative list.
                        if (creativeBean != null) {
                            // If copying one creative throws, the loop stops: records already
                            // added are returned and later creatives are dropped.
                            arrData.add(parseToFlowAd(backData, ads, creativeBean));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTools.showLogR("flowAdlist parse:" + e.getMessage());
        }
        return arrData;
    }

    /**
     * Produces one FlowAds per ad whose creative list is non-empty, in the same order as the ads,
     * and skips null ads. If an exception occurs partway through, the groups finished before it
     * are returned, because a group is added only after its loop completes.
     */
    public static ArrayList<FlowAds> parseMap(AdResp backData) {
        ArrayList<FlowAds> arrData = new ArrayList<FlowAds>(5);
        try {
            if (backData == null || backData.getAds() == null) {
                return arrData;
            } else if (backData.getAds().isEmpty()) {
                LogTools.showLogR("广告列表为空！");
                return arrData;
            }
            List<Ads> adsList = backData.getAds();
            if (adsList == null || adsList.size() <= 0) {
                return arrData;
            } else {
                for (int i = 0; i < adsList.size(); i++) {
                    Ads ads = adsList.get(i);
                    if (ads == null) {
                        continue;
                    } else {
                        List<Creative> creative = ads.getCreative();
                        if (creative == null || creative.size() <= 0) {
                            continue;
                        }
                        FlowAds flowAds = new FlowAds();
                        ArrayList<FlowAd> flowAdArrayList = new ArrayList<FlowAd>(5);
                        Iterator<Creative> creativeIterator = creative.iterator();
                        Creative creativeBean = null;
                        // Stays "" if every creative in the list is null; that ad then gives a
                        // FlowAds with an empty id and an empty list.
                        String adspace_id = "";
                        while (creativeIterator.hasNext()) {
                            creativeBean = creativeIterator.next();
                            if (creativeBean != null) {
                                flowAdArrayList.add(parseToFlowAd(backData, ads, creativeBean));
                                // Reassigned on each non-null creative, but always from the same
                                // ad, so the value does not change within the loop.
                                adspace_id = ads.getAdspace_id();
                            }
                        }
                        flowAds.setAdspace_id(adspace_id);
                        flowAds.setFlowAdArrayList(flowAdArrayList);
                        arrData.add(flowAds);
                    }

                }
            }
        } catch (Exception e) {
            LogTools.showLogR("flowAdlist parse:" + e.getMessage());
        }
        return arrData;
    }


    //单个解析
    private static FlowAd parseToFlowAd(AdResp backData, Ads ads, Creative creativeBean) {
        // Copies fields from the response, the ad and three levels of the creative
        // (interaction_object, adm, and adm's nativ). Each of these must be non-null, otherwise a
        // NullPointerException reaches the caller's catch.
        FlowAd data = new FlowAd();
        data.setBid(backData.getBid());
        data.setAdspaceId(ads.getAdspace_id());
        data.setBanner_id(creativeBean.getBanner_id());
        // Each record gets its own notice id from StringTools.getOnlyIdBySysTime(), with the int
        // formatted as a decimal string.
        data.setNotice_id(Integer.toString(StringTools.getOnlyIdBySysTime()));
        data.setOpen_type(creativeBean.getOpen_type());
        data.setInteraction_type(creativeBean.getInteraction_type());
        data.setPackageName(creativeBean.getInteraction_object().getPackage_name());
        data.setTitle(creativeBean.getAdm().getNativ().getTitle());
        ArrayList<Img> listImg = creativeBean.getAdm().getNativ().getImgs();
        // With no images, img stays null, imgW and imgH stay 0 and imgs stays null.
        if (listImg != null && listImg.size() > 0) {
            Img img = listImg.get(0);
            // If the first image is null, the single-image fields are left unset, but imgs is
            // still assigned below.
            if (img != null) {
                data.setImg(img.getUrl());
                data.setImgW(img.getWidth());
                data.setImgH(img.getHeight());
            }
            // Keeps whatever list getImgs returned; no copy is made here.
            data.setImgs(listImg);
        }
        data.setJump_link(creativeBean.getInteraction_object().getUrl());
        data.setPhone_Num(creativeBean.getInteraction_object().getPhone());
        data.setEMail_Num(creativeBean.getInteraction_object().getMail());
        data.setSMS_or_EMail_Msg(creativeBean.getInteraction_object().getMsg());
        data.setDeep_link(creativeBean.getInteraction_object().getDeep_link());
        data.setLogo(creativeBean.getAdm().getNativ().getLogo());
        data.setDesc(creativeBean.getAdm().getNativ().getDesc());
        data.setAdSourceLogo(creativeBean.getAdm().getNativ().getAdSourceLogo());
        data.setAdSourceText(creativeBean.getAdm().getNativ().getAdSourceText());
        data.setAdTag(creativeBean.getAdm().getNativ().getAdTag());
        data.setSource(creativeBean.getAdm().getSource());
        data.setEvent_track(creativeBean.getEvent_track());
        return data;
    }


    public String getAdSourceLogo() {
        return adSourceLogo;
    }

    public String getAdSourceText() {
        return adSourceText;
    }

    public String getAdTag() {
        return adTag;
    }

    public String getAdspaceId() {
        return adspaceId;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getBid() {
        return bid;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public String getDesc() {
        return desc;
    }

    public String getEMail_Num() {
        return EMail_Num;
    }

    /**
     * Raw List, so the element type of the event tracking entries is not fixed by this class.
     */
    public List getEvent_track() {
        return event_track;
    }

    public String getImg() {
        return img;
    }

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public ArrayList<Img> getImgs() {
        return imgs;
    }

    public int getInteraction_type() {
        return interaction_type;
    }

    public String getJump_link() {
        return jump_link;
    }

    public String getLogo() {
        return logo;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPhone_Num() {
        return phone_Num;
    }

    public String getSMS_or_EMail_Msg() {
        return SMS_or_EMail_Msg;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setAdSourceLogo(String adSourceLogo) {
        this.adSourceLogo = adSourceLogo;
    }

    public void setAdSourceText(String adSourceText) {
        this.adSourceText = adSourceText;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setAdspaceId(String adspaceId) {
        this.adspaceId = adspaceId;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEMail_Num(String EMail_Num) {
        this.EMail_Num = EMail_Num;
    }

    public void setEvent_track(List event_track) {
        this.event_track = event_track;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public void setImgs(ArrayList<Img> imgs) {
        this.imgs = imgs;
    }

    public void setInteraction_type(int interaction_type) {
        this.interaction_type = interaction_type;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPhone_Num(String phone_Num) {
        this.phone_Num = phone_Num;
    }

    public void setSMS_or_EMail_Msg(String SMS_or_EMail_Msg) {
        this.SMS_or_EMail_Msg = SMS_or_EMail_Msg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
     public String toString() {

         // Returns Object's default class-name-and-hash form, so no field values appear in it.
         return super.toString();
     }
}
