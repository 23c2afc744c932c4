/*
 * Holds one record with an int ID and four strings: a language, a table, a column and a keyword.
 */
package Model;

public class Language {
    int Id;
    String Lang;
    String Table;
    String Column;
    String Keyword;

    /**
     * Leaves every field unset, with Id 0 and the strings null, so they can be filled through
     * setters.
     */
    public Language() {}
    /**
     * Sets all five fields in one call.
     */
    public Language(int id, String lang, String table, String column, String keyword)
    {
        this.Id=id;
        this.Lang=lang;
        this.Table=table;
        this.Column=column;
        this.Keyword=keyword;
    }
    /**
     * Omits the ID, so Id stays 0 until setId is called.
     */
    public Language( String lang, String table, String column, String keyword)
    {
        this.Lang=lang;
        this.Table=table;
        this.Column=column;
        this.Keyword=keyword;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getTable() {
        return Table;
    }

    public void setTable(String table) {
        Table = table;
    }

    public String getColumn() {
        return Column;
    }

    public void setColumn(String column) {
        Column = column;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

}
