package Model;

/**
 * A billing answer: {"Response":{...}}.
 */
public class Bill {

    private Response Response;

    public Model.Response getResponse() {
        return Response;
    }

}
