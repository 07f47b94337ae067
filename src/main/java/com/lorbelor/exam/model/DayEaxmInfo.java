/*
 * Plain data holder for one daily-exam record read from JSON. fastjson maps each key named in
 * @JSONField onto the matching public field, so a Java name can differ from its key, as with
 * org_id onto orgId.
 */
package com.lorbelor.exam.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DayEaxmInfo extends BaseBean {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "org_id")
    public String orgId;
    /**
     * The list and the tap handlers treat 1 as taken, which shows testScore or a result, and 0 as
     * not yet taken; any other value gets no status text.
     */
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "pass")
    public int pass;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "testId")
    public String testId;
    @JSONField(name = "testTimes")
    public int testTimes;
    @JSONField(name = "begTime")
    public String begTime;
    @JSONField(name = "endTime")
    public String endTime;
    @JSONField(name = "testScore")
    public int testScore;
    @JSONField(name = "testTime")
    public int testTime;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "b_name")
    public String bName;
    @JSONField(name = "user_cn_name")
    public String userCnName;
    @JSONField(name = "org_name")
    public String orgName;
    @JSONField(name = "u_realname")
    public String uRealname;
    @JSONField(name = "idX")
    public int idX;
    @JSONField(name = "testIdX")
    public int testIdX;
    @JSONField(name = "begTimeX")
    public Object begTimeX;
    @JSONField(name = "endTimeX")
    public Object endTimeX;
    @JSONField(name = "testScoreX")
    public Object testScoreX;
    @JSONField(name = "testTimeX")
    public Object testTimeX;
    @JSONField(name = "testTimesX")
    public Object testTimesX;
    /**
     * Matched as a substring against today's date in yyyy-MM-dd form to decide whether a record
     * belongs to today, so it must carry the date in that form.
     */
    @JSONField(name = "createTime")
    public String createTime;
}
