// Stand-in for the widget API of the app's server (the ten GET /schedule/webapi/... endpoints the
// home-screen widgets call), served by LocalServer. Each answer is computed from the records it
// holds for the caller and from the request's parameters, in the envelope
// {success, msg, msgForDebug, errorCode, data}. A caller is known by its "token" header (one of the
// headers Dart saves with saveHttpHeaders): no token, or one the server holds no records for, gets
// ERR_NOT_LOGIN; records without "vip": true get ERR_NONE_VIP_LIMIT, and records it can't compute
// from ERR_SERVER. A caller's records are set with
// POST /schedule/webapi/records (the JSON object below, with the same header).
//
// Records: {"vip": true,
//  "birthdays": [{"name", "date": "yyyy-MM-dd"}], "commemorationDays": [...], "countdownDays": [...],
//  "checkInTargets": [{"id", "name", "checkInCount" (a day's goal), "endTime" (ms, optional)}],
//  "checkIns": [{"targetId", "time" (ms)}],
//  "menstruation": {"cycle": 28, "periods": [{"begin": "yyyy-MM-dd", "days": 5}]},
//  "weight": {"folderTitle", "target": 55.0, "canEdit": true, "records": [{"time" (ms), "weight"}]},
//  "accountBook": {"name", "bills": [{"time" (ms), "amount", "expenditure": true, "category", "comment"}]},
//  "classes": {"termBegin": "yyyy-MM-dd" (a Monday), "sectionTimes": ["08:00~08:45", ...],
//              "courses": [{"uuid", "name", "addr", "teacher", "bgColor", "weekday" (1 = Monday),
//                           "sections": "1~2", "weeks": "1-8,10" (optional: every week)}]}}
package localserver;

import static localserver.LocalServer.text;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each caller's records in a static map keyed by the "token" header; clear() and the body of
 * handle() both lock WidgetApi.class, so storing and reading records never interleave. handle()
 * splits the query string by hand without URL-decoding, then routes the request. A "records" path
 * with a token stores the parsed body whatever the HTTP method, replacing that token's earlier
 * records. Any other path goes through the login and vip checks to answer(), which picks a builder
 * by path and computes against today's date in the system default zone. An unknown path gives 404
 * with an empty body.
 */
public class WidgetApi {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, JsonObject> records = new HashMap<>();

    static synchronized void clear() {
        records.clear();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/schedule/webapi/".length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject response;
        int status = 200;
        synchronized (WidgetApi.class) {
            if (path.equals("records") && token != null) {
                try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    records.put(token, JsonParser.parseReader(reader).getAsJsonObject());
                }
                response = ok(JsonNull.INSTANCE);
            } else if (token == null || !records.containsKey(token)) {
                response = error("ERR_NOT_LOGIN", "not logged in");
            } else if (!bool(records.get(token), "vip")) {
                response = error("ERR_NONE_VIP_LIMIT", "members only");
            } else {
                try {
                    JsonElement data = answer(path, query, records.get(token), LocalDate.now());
                    response = data == null ? null : ok(data);
                    status = data == null ? 404 : 200;
                } catch (RuntimeException e) {
                    // Records it can't compute an answer from (a date missing, a malformed span).
                    response = error("ERR_SERVER", e.toString());
                }
            }
        }
        byte[] body = response == null ? new byte[0] : GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement answer(String path, Map<String, String> query, JsonObject user, LocalDate today) {
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : Integer.MAX_VALUE;
        switch (path) {
            case "bday/queryBdaysWidgetData":
                return days(array(user, "birthdays"), today, count, "birthday");
            case "commemorationday/queryCommemorationDaysWidgetData":
                return days(array(user, "commemorationDays"), today, count, "commemoration");
            case "countdownday/queryCountdownDaysWidgetData":
                return days(array(user, "countdownDays"), today, count, "countdown");
            case "checkIn/listDayCheckIn":
                return checkIns(user, query, today);
            case "menstruation/queryMenstruationWidgetData":
                return menstruation(object(user, "menstruation"), today);
            case "weightrecord/queryWeightRecordWidgetData":
                return weight(object(user, "weight"), today);
            case "account/book/getAccountBookWidgetData":
                return accountBook(object(user, "accountBook"), today);
            case "classschedule/queryTodayClassesWidgetData":
                return dayClasses(object(user, "classes"), today);
            case "classschedule/queryTomorrowClassesWidgetData":
                return dayClasses(object(user, "classes"), today.plusDays(1));
            case "classschedule/queryCurrWeekClassesWidgetData":
                return weekClasses(object(user, "classes"), today);
            default:
                return null;
        }
    }

    /**
     * Birthdays count down to the next one (the second line tells the age then); commemoration days
     * count the days since (a future one, the days to it); countdown days count the days to go (a
     * past one, the days since, as passed). Nearest first, at most count items.
     */
    private static JsonArray days(JsonArray list, LocalDate today, int count, String kind) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject record = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(text(record, "date"));
            JsonObject item = new JsonObject();
            item.addProperty("name", text(record, "name"));
            String secondLine = "";
            if (kind.equals("birthday")) {
                LocalDate next = MonthDay.from(date).atYear(today.getYear());
                if (next.isBefore(today)) {
                    next = MonthDay.from(date).atYear(today.getYear() + 1);
                }
                secondLine = (next.getYear() - date.getYear()) + "岁生日";
                date = next;
            }
            long days = ChronoUnit.DAYS.between(today, date);
            boolean passed = days < 0;
            item.addProperty("date", date.toString());
            item.addProperty("days", days == 0 ? "今天" : String.valueOf(Math.abs(days)));
            item.addProperty("daysSuffix", days == 0 ? "" : "天");
            item.addProperty("daysSecondLine", kind.equals("birthday") ? secondLine : passed ? "已经" : "还有");
            if (!kind.equals("birthday")) {
                item.addProperty("isPassed", passed);
            }
            item.addProperty("order", Math.abs(days) + (passed && kind.equals("countdown") ? 100000 : 0));
            items.add(item);
        }
        items.sort(Comparator.comparingLong(item -> item.get("order").getAsLong()));
        JsonArray answer = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(count, items.size()))) {
            item.remove("order");
            answer.add(item);
        }
        return answer;
    }

    /**
     * The day's check-ins per target (begin..end, today when not given): includeFinished adds the
     * targets whose end has passed, includeChecked those that reached the day's goal.
     */
    private static JsonArray checkIns(JsonObject user, Map<String, String> query, LocalDate today) {
        long begin = query.containsKey("begin") ? Long.parseLong(query.get("begin")) : millis(today);
        long end = query.containsKey("end") ? Long.parseLong(query.get("end")) : millis(today.plusDays(1));
        int limit = query.containsKey("limitNum") ? Integer.parseInt(query.get("limitNum")) : Integer.MAX_VALUE;
        JsonArray answer = new JsonArray();
        for (JsonElement e : array(user, "checkInTargets")) {
            JsonObject target = e.getAsJsonObject();
            String id = text(target, "id");
            if (query.containsKey("targetId") && !query.get("targetId").equals(id)) {
                continue;
            }
            boolean finished = target.has("endTime") && target.get("endTime").getAsLong() < System.currentTimeMillis();
            int checked = 0;
            for (JsonElement c : array(user, "checkIns")) {
                JsonObject checkIn = c.getAsJsonObject();
                long time = checkIn.get("time").getAsLong();
                if (id.equals(text(checkIn, "targetId")) && time >= begin && time < end) {
                    checked++;
                }
            }
            boolean complete = checked >= target.get("checkInCount").getAsInt();
            if (answer.size() >= limit || finished && !bool(query, "includeFinished") || complete && !bool(query, "includeChecked")) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("dateTimeMillis", begin);
            item.addProperty("checkedInCount", checked);
            item.addProperty("isComplete", complete);
            item.add("target", bool(query, "withTarget") ? target : JsonNull.INSTANCE);
            answer.add(item);
        }
        return answer;
    }

    /** Inside a period: which day of it; else the days to the next one (last begin + n cycles). */
    private static JsonObject menstruation(JsonObject record, LocalDate today) {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"topLine", "days", "daysSuffix", "bottomLine1", "bottomLine2"}) {
            data.add(name, JsonNull.INSTANCE);
        }
        JsonArray periods = array(record, "periods");
        data.addProperty("noData", periods.size() == 0);
        if (periods.size() == 0) {
            return data;
        }
        JsonObject last = periods.get(periods.size() - 1).getAsJsonObject();
        LocalDate begin = LocalDate.parse(text(last, "begin"));
        int cycle = record.has("cycle") ? record.get("cycle").getAsInt() : 28;
        long day = ChronoUnit.DAYS.between(begin, today) + 1;
        int length = last.get("days").getAsInt();
        if (day >= 1 && day <= length) {
            data.addProperty("topLine", "经期第");
            data.addProperty("days", String.valueOf(day));
            data.addProperty("bottomLine1", "预计还有" + (length - day) + "天结束");
        } else {
            LocalDate next = begin;
            while (next.isBefore(today)) {
                next = next.plusDays(cycle);
            }
            data.addProperty("topLine", "距下次经期");
            data.addProperty("days", String.valueOf(ChronoUnit.DAYS.between(today, next)));
            data.addProperty("bottomLine1", "预计" + next);
        }
        data.addProperty("daysSuffix", "天");
        data.addProperty("bottomLine2", "周期" + cycle + "天");
        return data;
    }

    private static JsonObject weight(JsonObject record, LocalDate today) {
        JsonObject latest = null;
        for (JsonElement e : array(record, "records")) {
            if (latest == null || e.getAsJsonObject().get("time").getAsLong() > latest.get("time").getAsLong()) {
                latest = e.getAsJsonObject();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("folderTitle", text(record, "folderTitle"));
        data.addProperty("latestWeightDesc", latest == null ? null : latest.get("weight").getAsDouble() + "kg");
        data.addProperty("targetWeightDesc", record.has("target") ? record.get("target").getAsDouble() + "kg" : null);
        data.addProperty("hasTodayRecord", latest != null && day(latest.get("time").getAsLong()).equals(today));
        data.addProperty("canEdit", !record.has("canEdit") || record.get("canEdit").getAsBoolean());
        return data;
    }

    /** The month's and the day's sums of expenditure and income, their balance, and the latest bill. */
    private static JsonObject accountBook(JsonObject record, LocalDate today) {
        double[] sums = new double[4];
        JsonObject latest = null;
        for (JsonElement e : array(record, "bills")) {
            JsonObject bill = e.getAsJsonObject();
            LocalDate date = day(bill.get("time").getAsLong());
            int kind = bool(bill, "expenditure") ? 0 : 1;
            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()) {
                sums[kind] += bill.get("amount").getAsDouble();
                if (date.equals(today)) {
                    sums[2 + kind] += bill.get("amount").getAsDouble();
                }
            }
            if (latest == null || bill.get("time").getAsLong() > latest.get("time").getAsLong()) {
                latest = bill;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 0);
        data.addProperty("bookName", text(record, "name"));
        String[] scopes = {"month", "day"};
        for (int i = 0; i < 2; i++) {
            data.addProperty(scopes[i] + "StatExpenditureDesc", money(sums[2 * i]));
            data.addProperty(scopes[i] + "StatIncomeDesc", money(sums[2 * i + 1]));
            data.addProperty(scopes[i] + "StatLeftDesc", money(sums[2 * i + 1] - sums[2 * i]));
        }
        data.addProperty("latestBillCategoryName", latest == null ? null : text(latest, "category"));
        data.addProperty("latestBillTypeDesc", latest == null ? null : bool(latest, "expenditure") ? "支出" : "收入");
        data.addProperty("latestBillAmountDesc", latest == null ? null : money(latest.get("amount").getAsDouble()));
        data.addProperty("latestBillIsExpenditure", latest == null ? null : bool(latest, "expenditure"));
        data.addProperty("latestBillComment", latest == null ? null : text(latest, "comment"));
        return data;
    }

    /** The classes of one day in the week of the term that day falls in, by first section. */
    private static JsonArray dayClasses(JsonObject record, LocalDate date) {
        JsonArray sectionTimes = array(record, "sectionTimes");
        List<JsonObject> items = new ArrayList<>();
        long week = weekOfTerm(record, date);
        for (JsonElement e : array(record, "courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("weekday").getAsInt() != date.getDayOfWeek().getValue() || !inWeeks(text(course, "weeks"), week)) {
                continue;
            }
            String[] sections = text(course, "sections").split("~");
            JsonObject item = new JsonObject();
            item.addProperty("courseUuid", text(course, "uuid"));
            item.addProperty("classes", text(course, "sections"));
            item.addProperty("name", text(course, "name"));
            item.addProperty("addr", text(course, "addr"));
            item.addProperty("teacher", text(course, "teacher"));
            item.addProperty("fromTimeMills", sectionTime(sectionTimes, Integer.parseInt(sections[0]), 0, date));
            item.addProperty("endTimeMills", sectionTime(sectionTimes, Integer.parseInt(sections[1]), 1, date));
            item.addProperty("bgColor", course.has("bgColor") ? text(course, "bgColor") : null);
            items.add(item);
        }
        items.sort(Comparator.comparingInt(item -> Integer.parseInt(text(item, "classes").split("~")[0])));
        JsonArray answer = new JsonArray();
        items.forEach(answer::add);
        return answer;
    }

    /** Monday to Sunday of the current week, the term's week number and the sections' times. */
    private static JsonObject weekClasses(JsonObject record, LocalDate today) {
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        JsonObject data = new JsonObject();
        long week = weekOfTerm(record, today);
        data.addProperty("weekNum", week >= 1 ? week : null);
        JsonArray sectionTimes = array(record, "sectionTimes");
        data.addProperty("allClassCount", sectionTimes.size());
        List<String> ranges = new ArrayList<>();
        for (int i = 1; i <= sectionTimes.size(); i++) {
            ranges.add(sectionTime(sectionTimes, i, 0, today) + "~" + sectionTime(sectionTimes, i, 1, today));
        }
        data.addProperty("classesTimeRange", String.join(",", ranges));
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("time", millis(monday.plusDays(i)));
            day.add("classes", dayClasses(record, monday.plusDays(i)));
            list.add(day);
        }
        data.add("list", list);
        return data;
    }

    private static long weekOfTerm(JsonObject record, LocalDate date) {
        return Math.floorDiv(ChronoUnit.DAYS.between(LocalDate.parse(text(record, "termBegin")), date), 7) + 1;
    }

    private static boolean inWeeks(String weeks, long week) {
        if (weeks.isEmpty()) {
            return true;
        }
        for (String part : weeks.split(",")) {
            String[] range = part.split("-");
            if (week >= Long.parseLong(range[0]) && week <= Long.parseLong(range[range.length - 1])) {
                return true;
            }
        }
        return false;
    }

    /** The start (end = 0) or end (end = 1) of a section ("08:00~08:45") on a date, in ms. */
    private static long sectionTime(JsonArray sectionTimes, int section, int end, LocalDate date) {
        LocalTime time = LocalTime.parse(sectionTimes.get(section - 1).getAsString().split("~")[end]);
        return date.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.add("msg", JsonNull.INSTANCE);
        response.add("msgForDebug", JsonNull.INSTANCE);
        response.add("errorCode", JsonNull.INSTANCE);
        response.add("data", data);
        return response;
    }

    private static JsonObject error(String errorCode, String msg) {
        JsonObject response = ok(JsonNull.INSTANCE);
        response.addProperty("success", false);
        response.addProperty("msg", msg);
        response.addProperty("errorCode", errorCode);
        return response;
    }

    private static JsonArray array(JsonObject json, String name) {
        return json != null && json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject object(JsonObject json, String name) {
        return json.has(name) ? json.getAsJsonObject(name) : new JsonObject();
    }

    private static boolean bool(JsonObject json, String name) {
        return json.has(name) && json.get(name).getAsBoolean();
    }

    private static boolean bool(Map<String, String> query, String name) {
        return Boolean.parseBoolean(query.get(name));
    }
}
