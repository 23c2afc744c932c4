/*
 * Pairs one country title with a prefix string. Countries_item keeps a list of these, one element
 * per stored title.
 */
package Model;

public class CountryCultures_item {
    String CountryTitle;

    public String getCountryTitle() {
        return CountryTitle;
    }

    public void setCountryTitle(String countryTitle) {
        CountryTitle = countryTitle;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    String Prefix;
}
