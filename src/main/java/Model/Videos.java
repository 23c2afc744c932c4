/*
 * Holds a video's name, category, duration and link as Strings. The only constructor needs all
 * four values, and setters can replace any of them later.
 */
package Model;

public class Videos {

    String VideoName;
    String VideoCategory;
    /**
     * Duration is kept as text, so sorting or summing videos by length needs parsing first.
     */
    String VideoDuration;
    String VideoLink;

    /**
     * There is no no-argument constructor, so every instance starts with whatever four values the
     * caller passes, which can include null.
     */
    public Videos(String videoName, String videoCategory, String videoDuration, String videoLink){
        VideoName = videoName;
        VideoCategory = videoCategory;
        VideoDuration = videoDuration;
        VideoLink = videoLink;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVideoCategory() {
        return VideoCategory;
    }

    public void setVideoCategory(String videoCategory) {
        VideoCategory = videoCategory;
    }

    public String getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        VideoDuration = videoDuration;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }
}
