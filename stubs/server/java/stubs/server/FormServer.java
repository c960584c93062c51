// Stand-in for the Google Form that the feedback dialog fills in (TaskService.sendFeedback, a GET
// of https://docs.google.com/forms/d/e/<form>/formResponse with its entry.<n> fields): it records
// each response's entries under its form, in memory, and answers with the form's thank-you page.
// Reached as https://docs.google.com through OutsideProxy.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/** The feedback form's responses. */
public class FormServer extends Srv {

    FormServer() throws IOException {
        on("GET /forms/d/e/{form}/formResponse", r -> {
            JsonObject response = o("form", r.p(1));
            r.p.forEach((k, v) -> {
                if (k.startsWith("entry.")) response.addProperty(k, v);
            });
            add("responses", response);
            return new Res(200, "text/html", "<html><body>Your response has been recorded.</body></html>");
        });
    }

    /** The responses recorded, oldest first: the form's id and each entry.&lt;n&gt; field sent. */
    public synchronized List<JsonObject> responses() {
        return t("responses");
    }
}
