/*
 * Holds the GetFeedbackCategories answer as a list of categories, each pairing a string id with
 * its Catcultures entries; field names follow the JSON keys and only getters read them.
 */
package Model;

import java.util.List;

/**
 * The GetFeedbackCategories answer: {"Categories":[{"CatId":"..","Catcultures":[...]}]}.
 */
public class FeedBack_Catogries_List {

    private List<Categories> Categories;

    public List<Model.FeedBack_Catogries_List.Categories> getCategories() {
        return Categories;
    }

    public static class Categories {

        private String CatId;
        private List<Catcultures> Catcultures;

        public String getCatId() {
            return CatId;
        }

        public List<Model.Catcultures> getCatcultures() {
            return Catcultures;
        }
    }

}
