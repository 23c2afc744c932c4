/*
 * Holds one chat message as a mutable bean of fifteen nullable fields, a Long Id and fourteen
 * Strings, with no logic of its own. table_ChatMessageDao fills it through the full constructor or
 * the setters when reading cursor rows. The DAO reads it back through the getters when binding
 * insert and update statements, and writes Id after an insert. An instance whose Id is null has no
 * row yet; the DAO leaves that parameter unbound so SQLite assigns the key.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE__CHAT_MESSAGE".
 */
public class table_ChatMessage {

    /**
     * Primary key; null until the DAO's updateKeyAfterInsert copies in the row id that SQLite
     * produced for the insert.
     */
    private Long Id;
    private String SenderFName;
    private String SenderLName;
    private String Message;
    private String SenderUserId;
    private String MyUserId;
    private String ChatType;
    private String LogInType;
    private String IsMine;
    /**
     * Kept as a String like every other non-key field, and its column is TEXT, so sorting by it in
     * SQL compares text, not numbers.
     */
    private String TimeStamp;
    private String GroupId;
    private String IsSeen;
    private String MsgType;
    private String UType;
    private String ImgUrl;

    public table_ChatMessage() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public table_ChatMessage(Long Id) {
        this.Id = Id;
    }

    /**
     * Parameters follow column order 0 to 14 of TABLE__CHAT_MESSAGE, and readEntity passes cursor
     * values to them by position. Since all but Id are String, swapping two parameters would still
     * compile but store each value in the wrong field.
     */
    public table_ChatMessage(Long Id, String SenderFName, String SenderLName, String Message, String SenderUserId, String MyUserId, String ChatType, String LogInType, String IsMine, String TimeStamp, String GroupId, String IsSeen, String MsgType, String UType, String ImgUrl) {
        this.Id = Id;
        this.SenderFName = SenderFName;
        this.SenderLName = SenderLName;
        this.Message = Message;
        this.SenderUserId = SenderUserId;
        this.MyUserId = MyUserId;
        this.ChatType = ChatType;
        this.LogInType = LogInType;
        this.IsMine = IsMine;
        this.TimeStamp = TimeStamp;
        this.GroupId = GroupId;
        this.IsSeen = IsSeen;
        this.MsgType = MsgType;
        this.UType = UType;
        this.ImgUrl = ImgUrl;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getSenderFName() {
        return SenderFName;
    }

    public void setSenderFName(String SenderFName) {
        this.SenderFName = SenderFName;
    }

    public String getSenderLName() {
        return SenderLName;
    }

    public void setSenderLName(String SenderLName) {
        this.SenderLName = SenderLName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getSenderUserId() {
        return SenderUserId;
    }

    public void setSenderUserId(String SenderUserId) {
        this.SenderUserId = SenderUserId;
    }

    public String getMyUserId() {
        return MyUserId;
    }

    public void setMyUserId(String MyUserId) {
        this.MyUserId = MyUserId;
    }

    public String getChatType() {
        return ChatType;
    }

    public void setChatType(String ChatType) {
        this.ChatType = ChatType;
    }

    public String getLogInType() {
        return LogInType;
    }

    public void setLogInType(String LogInType) {
        this.LogInType = LogInType;
    }

    public String getIsMine() {
        return IsMine;
    }

    public void setIsMine(String IsMine) {
        this.IsMine = IsMine;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getIsSeen() {
        return IsSeen;
    }

    public void setIsSeen(String IsSeen) {
        this.IsSeen = IsSeen;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public String getUType() {
        return UType;
    }

    public void setUType(String UType) {
        this.UType = UType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

}
