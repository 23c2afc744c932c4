/*
 * Immutable value for one chat message: the constructor copies each of its fourteen arguments into
 * the final field of the same name, so a Message cannot change once it is built.
 */
package chat;

/**
 * One chat message as the chat screen and the push listener build it, before it is stored as a
 * table_ChatMessage row.
 */
public class Message {

    public final String SenderFName;
    public final String SenderLName;
    public final String Message;
    public final String SenderUserId;
    public final String MyUserId;
    public final String TimeStamp;
    public final String LogInType;
    public final String ChatType;
    /**
     * Like every field here, these flags are plain strings, so their values are whatever the
     * caller passed in and nothing in this class checks or converts them.
     */
    public final String IsMine;
    public final String GroupId;
    public final String IsSeen;
    public final String MsgType;
    public final String UType;
    public final String ImgUrl;

    public Message(String SenderFName, String SenderLName, String Message, String SenderUserId, String MyUserId, String TimeStamp, String LogInType, String ChatType, String IsMine, String GroupId, String IsSeen, String MsgType, String UType, String ImgUrl) {
        this.SenderFName = SenderFName;
        this.SenderLName = SenderLName;
        this.Message = Message;
        this.SenderUserId = SenderUserId;
        this.MyUserId = MyUserId;
        this.TimeStamp = TimeStamp;
        this.LogInType = LogInType;
        this.ChatType = ChatType;
        this.IsMine = IsMine;
        this.GroupId = GroupId;
        this.IsSeen = IsSeen;
        this.MsgType = MsgType;
        this.UType = UType;
        this.ImgUrl = ImgUrl;
    }
}
