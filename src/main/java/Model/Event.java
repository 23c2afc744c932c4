package Model;

import java.util.Date;

/**
 * A repeating alarm: its id, first start time and period in milliseconds.
 */
public class Event {

    private Long id;
    private Date StartTime;
    private long Period;

    public Long getId() {
        return id;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public long getPeriod() {
        return Period;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public void setPeriod(long period) {
        Period = period;
    }

}
