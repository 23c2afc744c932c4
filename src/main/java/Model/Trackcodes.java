/*
 * Ties a code string to a track id and an operator id, so one track can hold a different code per
 * operator.
 */
package Model;

public class Trackcodes {
    String Code;
    int TrackID;
    int OperatorID;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getTrackID() {
        return TrackID;
    }

    public void setTrackID(int trackID) {
        TrackID = trackID;
    }

    public int getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(int operatorID) {
        OperatorID = operatorID;
    }
}
