/*
 * Holds one row of TABLE__CHAT_GROUP as a mutable object with a nullable Long key and six String
 * fields, which table_ChatGroupDao reads and writes through the full constructor, the getters and
 * the setters.
 */
package GreenDAO;

public class table_ChatGroup {

    /**
     * Key mapped to the AUTOINCREMENT ID column. It stays null until an insert, after which
     * table_ChatGroupDao sets it to the new row id.
     */
    private Long Id;
    private String GroupId;
    private String GroupName;
    private String MemberId;
    private String MemberName;
    private String AdminId;
    private String TimeStamp;

    public table_ChatGroup() {
    }

    public table_ChatGroup(Long Id) {
        this.Id = Id;
    }

    /**
     * Parameter order must match column ordinals 0 to 6, since table_ChatGroupDao.readEntity
     * passes cursor values by position. All six values after Id are Strings, so a reordering still
     * compiles and misplaces data.
     */
    public table_ChatGroup(Long Id, String GroupId, String GroupName, String MemberId, String MemberName, String AdminId, String TimeStamp) {
        this.Id = Id;
        this.GroupId = GroupId;
        this.GroupName = GroupName;
        this.MemberId = MemberId;
        this.MemberName = MemberName;
        this.AdminId = AdminId;
        this.TimeStamp = TimeStamp;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getAdminId() {
        return AdminId;
    }

    public void setAdminId(String AdminId) {
        this.AdminId = AdminId;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

}
