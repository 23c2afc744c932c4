/*
 * Holds the GetAppActivations answer's Operators list in a package-visible field, null until the
 * answer fills it.
 */
package Model;

import java.util.ArrayList;

/**
 * The GetAppActivations answer: {"Operators":[...]}.
 */
public class GetAppActivations {

    ArrayList<Operators> Operators;

    public ArrayList<Model.Operators> getOperators() {
        return Operators;
    }

}
