/*
 * Holds per-track action values (listen count, favourite flag, track id, rating) as ints that all
 * start at 0. Setters store any int, with no range check on rating or the flag.
 */
package Model;

public class Track_Actions {

    int Lis = 0;
    int IsFav = 0;
    int T_Id = 0;
    int Rating = 0;

    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public int getT_Id() {
        return T_Id;
    }

    public void setT_Id(int t_Id) {
        T_Id = t_Id;
    }

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int IsFav) {
        this.IsFav = IsFav;
    }

    public int getLis() {
        return Lis;
    }

    public void setLis(int lis) {
        Lis = lis;
    }
}
