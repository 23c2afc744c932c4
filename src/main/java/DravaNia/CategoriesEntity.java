/*
 * Holds one category id as an int, which is 0 until set.
 */
package DravaNia;

public class CategoriesEntity {
    private int CategoryID;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }
}
