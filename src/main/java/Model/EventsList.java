/*
 * Maps the GetEvents JSON answer onto a holder list and a nested row type whose field names match
 * the JSON keys. Neither type has setters or a constructor that fills them, so the getters return
 * only what deserialization wrote.
 */
package Model;

import java.util.List;

/**
 * The GetEvents answer: {"Events":[{"Title","Description","Venue","Date","Image"}]}.
 */
public class EventsList {

    private List<Events> Events;

    /**
     * The field starts null in Java, so this returns null unless the answer filled it.
     */
    public List<Model.EventsList.Events> getEvents() {
        return Events;
    }

    public static class Events {

        private String Title;
        private String Description;
        private String Venue;
        private String Date;
        private String Image;

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getVenue() {
            return Venue;
        }

        public String getDate() {
            return Date;
        }

        public String getImage() {
            return Image;
        }
    }
}
