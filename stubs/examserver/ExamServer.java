// Stand-in for the exam server: answers the app from the exams and papers it holds.
package examserver;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.time.YearMonth;
import java.util.stream.*;

import okhttp3.HttpUrl;

public class ExamServer {
    public final JSONArray exams = new JSONArray();
    public final JSONArray papers = new JSONArray();
    private final HttpServer server;

    public ExamServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = JSON.toJSONBytes(answer(HttpUrl.get("http://server" + exchange.getRequestURI())));
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(HttpUrl call) {
        String user = call.queryParameter("userId");
        String month = call.queryParameter("month");
        switch (call.encodedPath()) {
            case "/dayEaxm":
                int rows = Integer.parseInt(call.queryParameter("rows"));
                return exams(null).filter(e -> e.getString("userId").equals(user))
                        .sorted((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")))
                        .skip((Integer.parseInt(call.queryParameter("page")) - 1L) * rows).limit(rows).collect(Collectors.toList());
            case "/papersList":
                return papers;
            case "/papersStatictis":
                int[] takers = new int[YearMonth.parse(month).lengthOfMonth()];
                exams(month).filter(e -> e.getString("testId").equals(call.queryParameter("testId")))
                        .forEach(e -> takers[Integer.parseInt(e.getString("createTime").substring(8, 10)) - 1]++);
                return takers;
            case "/statistics":
                return new JSONObject().fluentPut("toadyTestUserNum", exams(month).count())
                        .fluentPut("toadyPassUserNum", exams(month).filter(e -> e.getIntValue("testScore") >= 60).count())
                        .fluentPut("todayMyScore", exams(month).filter(e -> e.getString("userId").equals(user))
                                .mapToInt(e -> e.getIntValue("testScore")).sum());
        }
        throw new IllegalArgumentException(call.encodedPath());
    }

    //all, or those taken in the month
    private Stream<JSONObject> exams(String month) {
        return exams.stream().map(JSONObject.class::cast).filter(e -> month == null
                || e.getIntValue("status") == 1 && e.getString("createTime").startsWith(month));
    }
}
