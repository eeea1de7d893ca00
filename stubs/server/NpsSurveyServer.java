/*
 * Stand-in for the satisfaction survey (NPS) server that AudioAccessoryNpsProcess and NpsModel post
 * to: a JDK HttpServer on 127.0.0.1. The GRS stand-in hands out url() as the "accessoryNps" address
 * when the setting (system property) "grs.url.accessoryNps" holds it. It serves the asked country
 * (with this server as the country's server), the day ranges and one survey of a single-choice, a
 * multi-choice and an essay question, and takes submissions: each is checked against the survey
 * (app id, survey id, known questions, required answers, choices among the options) and kept, or
 * refused with a non-zero resCode.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NpsSurveyServer {
    private static final String APP_ID = "28";

    private static final String SURVEY_ID = "2001";

    private final HttpServer server;

    private final JsonObject survey = new JsonObject();

    /**
     * Submissions are kept only in this in-memory list and are lost when the process ends. The
     * copy-on-write list lets callers read submitted() while the server's handler thread appends
     * to it.
     */
    private final List<JsonObject> submitted = new CopyOnWriteArrayList<>();

    private NpsSurveyServer() throws IOException {
        // The server binds only the loopback address, on a port the system picks, unlike the
        // public survey service: it can be reached only from this machine, and url() changes with
        // each start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        survey.addProperty("title", "Headset survey");
        survey.addProperty("startDesc", "Tell us how your headset works for you.");
        survey.addProperty("endDesc", "Thank you for your answers.");
        JsonArray questions = new JsonArray();
        questions.add(question("900001", "option", "true",
                "How likely are you to recommend this headset?", "Likely", "Not sure", "Unlikely"));
        questions.add(question("900002", "multioption", "true",
                "Which features do you use?", "Noise control", "Touch gestures", "Wear detection"));
        questions.add(question("900004", "essay", "false", "Anything else you want to tell us?"));
        survey.add("questions", questions);
    }

    public static NpsSurveyServer start() throws IOException {
        NpsSurveyServer surveyServer = new NpsSurveyServer();
        surveyServer.server.start();
        return surveyServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The submissions taken, each the whole request as posted. */
    public List<JsonObject> submitted() {
        return submitted;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject question(String id, String type, String required, String text, String... options) {
        JsonObject question = new JsonObject();
        question.addProperty("id", id);
        question.addProperty("type", type);
        question.addProperty("required", required);
        question.addProperty("question", text);
        if (options.length > 0) {
            JsonArray optionArray = new JsonArray();
            for (String name : options) {
                JsonObject option = new JsonObject();
                option.addProperty("name", name);
                optionArray.add(option);
            }
            question.add("options", optionArray);
        }
        return question;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply;
        if (path.endsWith("/ccpcnps/getCountryInfo/4010")) {
            reply = country(text(request, "countryCode"));
        } else if (path.endsWith("/ccpcnps/getIntervals/4010")) {
            reply = intervals(text(request, "npsId"));
        } else if (path.endsWith("/ccpcnps/getSurveyV2/1")) {
            reply = APP_ID.equals(text(request, "appId")) ? survey() : result(1, "unknown app");
        } else if (path.endsWith("/ccpcnps/submitSurveyV2/1")) {
            reply = submit(request);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject result(int resCode, String reason) {
        JsonObject result = new JsonObject();
        result.addProperty("resCode", resCode);
        result.addProperty("reason", reason);
        return result;
    }

    private JsonObject country(String countryCode) {
        if (countryCode.isEmpty()) {
            return result(1, "no country");
        }
        JsonObject info = new JsonObject();
        info.addProperty("countryCode", countryCode);
        info.addProperty("countryName", new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH));
        // Whatever country is asked for, this same server is returned as its server address, so
        // the client's later survey calls come back here.
        info.addProperty("serverAddress", url());
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject reply = result(0, "ok");
        reply.add("countryInfo", infos);
        return reply;
    }

    /** One batch: the survey is offered from the first day after activation up to day 30. */
    private static JsonObject intervals(String npsId) {
        JsonObject reply = new JsonObject();
        if (!APP_ID.equals(npsId)) {
            reply.addProperty("responseCode", 404);
            reply.addProperty("responseDesc", "unknown survey");
            return reply;
        }
        JsonObject data = new JsonObject();
        data.addProperty("npsId", npsId);
        data.addProperty("batch", "1:0-30");
        reply.addProperty("responseCode", 200);
        reply.add("responseData", data);
        return reply;
    }

    /**
     * The one fixed survey is returned for every accepted request, whatever else the request
     * names.
     */
    private JsonObject survey() {
        JsonObject reply = result(0, "ok");
        reply.addProperty("surveyId", SURVEY_ID);
        reply.add("surveyContent", survey);
        return reply;
    }

    private JsonObject submit(JsonObject request) {
        if (!APP_ID.equals(text(request, "appId")) || !SURVEY_ID.equals(text(request, "surveyId"))) {
            return result(1, "unknown survey");
        }
        JsonObject answers = new JsonObject();
        for (JsonElement answer : JsonParser.parseString(text(request, "answers")).getAsJsonArray()) {
            if (answer.isJsonObject()) {
                answers.add(text(answer.getAsJsonObject(), "questionId"), answer.getAsJsonObject().get("answer"));
            }
        }
        for (JsonElement element : survey.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String answer = answers.has(text(question, "id")) ? answers.remove(text(question, "id")).getAsString() : "";
            if (answer.isEmpty() ? "true".equals(text(question, "required")) : !fits(question, answer)) {
                return result(2, "bad answer to " + text(question, "id"));
            }
        }
        if (answers.size() > 0) {
            return result(2, "unknown question");
        }
        submitted.add(request);
        return result(0, "ok");
    }

    /**
     * A single choice is one option's name; a multiple choice is option names joined in list
     * order; an essay is any text.
     */
    private static boolean fits(JsonObject question, String answer) {
        String type = text(question, "type");
        if ("essay".equals(type)) {
            return true;
        }
        String rest = answer;
        for (JsonElement option : question.getAsJsonArray("options")) {
            String name = text(option.getAsJsonObject(), "name");
            if (rest.startsWith(name)) {
                rest = rest.substring(name.length());
                if ("option".equals(type)) {
                    return rest.isEmpty();
                }
            }
        }
        return rest.isEmpty();
    }
}
