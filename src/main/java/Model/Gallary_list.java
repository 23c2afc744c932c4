/*
 * Wraps one list of Galleries objects, returned by reference and null until set.
 */
package Model;

import java.util.ArrayList;

public class Gallary_list {
    ArrayList<Galleries> Galleries;

   public ArrayList<Galleries> getGalleries() {
        return Galleries;
    }

    public void setGalleries(ArrayList<Galleries> galleries) {
        Galleries = galleries;
    }

}
