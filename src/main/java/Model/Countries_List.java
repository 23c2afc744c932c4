/*
 * Wraps a list of Countries_item entries behind a getter and setter. The list is returned by
 * reference and is null until set.
 */
package Model;

import java.util.ArrayList;

public class Countries_List {
    public ArrayList<Countries_item> getCountries() {
        return Countries;
    }

    public void setCountries(ArrayList<Countries_item> countries) {
        Countries = countries;
    }

    ArrayList<Countries_item> Countries;

}
