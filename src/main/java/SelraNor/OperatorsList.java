/*
 * Wraps a single ArrayList of Operators, which is null until setOperators is called.
 */
package SelraNor;

import java.util.ArrayList;

public class OperatorsList {
    private ArrayList<Operators> Operators;

    public ArrayList<Operators> getOperators() {
        return Operators;
    }

    public void setOperators(ArrayList<Operators> operators) {
        Operators = operators;
    }
}
