// The backend stand-in (stubs/server): the endpoint of retrofit/service/LogService.
package server;

import com.google.gson.JsonObject;

public class LogServiceHandler {
    static void register() {
        StandInServer.on("user/api/recordUserOperationTime", LogServiceHandler::record);
    }

    /**
     * recordUserOperationTime(recordType[, id]): the logged-in user's time of use, kept in "usageRecords"
     * {id, userId, inTime, outTime, outType} (seconds). recordType 1 (logged in) starts a record and
     * answers its id; 2 (logged out) and 3 (crashed, at the time the header "time" carries) end the
     * user's record of that id, or store the end alone when there is none.
     */
    static Reply record(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String type = request.field("recordType", "");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return Reply.error(1001, "参数错误");
        }
        JsonObject record = store.find("usageRecords", "id", request.field("id"));
        if (type.equals("1") || record == null || !Store.str(record, "userId").equals(Store.str(user, "id"))) {
            record = new JsonObject();
            record.addProperty("userId", Store.str(user, "id"));
            store.add("usageRecords", record);
        }
        if (type.equals("1")) {
            record.addProperty("inTime", HomeworkStats.now());
            return Reply.ok(Store.str(record, "id"));
        }
        long out = HomeworkStats.now();
        try {
            out = type.equals("3") ? Long.parseLong(request.header("time")) : out;
        } catch (NumberFormatException ignored) {
        }
        record.addProperty("outTime", out);
        record.addProperty("outType", type);
        return Reply.ok(null);
    }
}
