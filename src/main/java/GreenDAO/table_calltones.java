/*
 * Holds one TABLE_CALLTONES row of song id, code and operator id for table_calltonesDao.
 */
package GreenDAO;

public class table_calltones {

    /**
     * A Long, unlike the Integer ids in the other entities, so the DAO reads the column with
     * getLong and keeps the full 64-bit value.
     */
    private Long SongId;
    private String Code;
    private Integer OperatorId;

    public table_calltones() {
    }

    public table_calltones(Long SongId, String Code, Integer OperatorId) {
        this.SongId = SongId;
        this.Code = Code;
        this.OperatorId = OperatorId;
    }

    public Long getSongId() {
        return SongId;
    }

    public void setSongId(Long SongId) {
        this.SongId = SongId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Integer getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(Integer OperatorId) {
        this.OperatorId = OperatorId;
    }

}
