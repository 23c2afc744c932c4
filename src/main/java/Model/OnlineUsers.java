package Model;

import java.util.List;

/**
 * The GetOnlineUsers answer: {"Users":[...]}.
 */
public class OnlineUsers {

    private List<users> Users;

    public List<users> getUsers() {
        return Users;
    }

}
