// Stand-in for the instance's chat server (test scope); see the class comment below.
package stubs.chatserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A small working stand-in for the instance's chat server (the Virtual Agent REST API and its
 * live AMB channel, Bayeux over HTTP long polling) on 127.0.0.1. It answers from what it gets:
 * a session start opens a channel; a message published on that channel (or posted to cs_message)
 * is kept in the history, counted as unread and answered by the "bot" on the same channel with an
 * OutputText control that quotes it, also to be read aloud (a chat that subscribes to the channel is
 * first greeted with an InputText question); asking for an agent while agents are available switches
 * to a live agent after the "agent joining" spinner (StartSpinner / StopSpinner), and the agent greets
 * the user; a session started again carries the conversation so far, and history pages hold the messages before a
 * given one, of an earlier conversation held ({@link #holdEarlierConversation}) too. Files posted to the media store are kept. Topics are those given to {@link #addTopic}
 * (searched, or offered in the bot's topic picker) and {@link #addPromotedTopic} (promoted there too).
 * Point the SDK at {@link #url()}.
 */
public final class ChatServer implements AutoCloseable {
    private static final long POLL_MILLIS = 2000;

    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);
    private final HttpServer server;
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> history = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> earlier = Collections.synchronizedList(new ArrayList<>());
    private final List<String> historyPagesAskedBefore = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> topics = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> pickerOptions = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> media = new ConcurrentHashMap<>();
    private volatile String channelId = "/cs/messages/" + UUID.randomUUID().toString().replace("-", "");
    private volatile String conversationId = UUID.randomUUID().toString().replace("-", "");
    private volatile int unread;
    private volatile boolean agentsAvailable = true;
    private int serial;

    private static final class Client {
        final List<String> subscriptions = new ArrayList<>();
        final LinkedBlockingQueue<Map<String, Object>> queue = new LinkedBlockingQueue<>();
    }

    public ChatServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/amb", this::amb);
        server.createContext("/api/", this::rest);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The instance URL to give the SDK. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String channelId() {
        return channelId;
    }

    public List<Map<String, Object>> history() {
        synchronized (history) {
            return new ArrayList<>(history);
        }
    }

    /**
     * The server also holds an earlier conversation, of a day before, in which the bot said [lines] (oldest first): a session
     * started again doesn't carry it, a history page asked for before this conversation's first message does. Returns the
     * messages' ids, oldest first.
     */
    @SuppressWarnings("unchecked")
    public List<String> holdEarlierConversation(String... lines) {
        String id = UUID.randomUUID().toString().replace("-", "");
        List<String> ids = new ArrayList<>();
        for (String line : lines) {
            Map<String, Object> bot = message("bot", "outbound", Map.of("richControl", Map.of("uiType", "OutputText", "value", line)));
            Map<String, Object> data = (Map<String, Object>) bot.get("data");
            data.put("conversationId", id);
            data.put("sendTime", (Long) data.get("sendTime") - TimeUnit.DAYS.toMillis(1));
            earlier.add(bot);
            ids.add((String) data.get("messageId"));
        }
        return ids;
    }

    /** The lastMessageId of each history page asked for, in order (null for the newest messages). */
    public List<String> historyPagesAskedBefore() {
        synchronized (historyPagesAskedBefore) {
            return new ArrayList<>(historyPagesAskedBefore);
        }
    }

    public void addTopic(String topicName, String title) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("topicName", topicName);
        t.put("title", title);
        topics.add(t);
    }

    /** A topic under [category] of the bot's topic picker. */
    public void addTopic(String topicName, String title, String category) {
        addTopic(topicName, title);
        topics.get(topics.size() - 1).put("category", category);
    }

    /** A topic under [category] that the bot's topic picker also promotes, as a button of its own on its row. */
    public void addPromotedTopic(String topicName, String title, String category) {
        addTopic(topicName, title, category);
        topics.get(topics.size() - 1).put("promoted", true);
    }

    /** An option of the list picker that the bot's questions offer; searched by label, a page at a time. */
    public void addPickerOption(String label, String value) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("label", label);
        o.put("value", value);
        pickerOptions.add(o);
    }

    /** The files attached to the chat, as the multipart bodies that carried them, by media id. */
    public Map<String, String> media() {
        return new LinkedHashMap<>(media);
    }

    /** Whether live agents answer the support queue. */
    public void setAgentsAvailable(boolean available) {
        agentsAvailable = available;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- AMB (Bayeux) ----

    private void amb(HttpExchange exchange) throws IOException {
        List<Object> in = parseList(exchange);
        List<Object> out = new ArrayList<>();
        for (Object o : in) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            String channel = String.valueOf(m.get("channel"));
            String clientId = (String) m.get("clientId");
            Client client = clientId == null ? null : clients.get(clientId);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("channel", channel);
            if (m.get("id") != null) reply.put("id", m.get("id"));
            switch (channel) {
                case "/meta/handshake": {
                    String id = UUID.randomUUID().toString();
                    clients.put(id, new Client());
                    reply.put("version", "1.0");
                    reply.put("clientId", id);
                    reply.put("supportedConnectionTypes", List.of("long-polling"));
                    reply.put("successful", true);
                    out.add(reply);
                    break;
                }
                case "/meta/connect": {
                    reply.put("clientId", clientId);
                    reply.put("successful", client != null);
                    if (client == null) {
                        reply.put("error", "402::Unknown client");
                        out.add(reply);
                        break;
                    }
                    try {
                        Map<String, Object> first = client.queue.poll(POLL_MILLIS, TimeUnit.MILLISECONDS);
                        if (first != null) {
                            out.add(first);
                            client.queue.drainTo((List) out);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    out.add(reply);
                    break;
                }
                case "/meta/subscribe":
                case "/meta/unsubscribe": {
                    String sub = String.valueOf(m.get("subscription"));
                    reply.put("subscription", sub);
                    reply.put("successful", client != null);
                    if (client != null) {
                        synchronized (client.subscriptions) {
                            if (channel.equals("/meta/subscribe")) client.subscriptions.add(sub);
                            else client.subscriptions.remove(sub);
                        }
                        if (channel.equals("/meta/subscribe") && sub.equals(channelId)) greet(sub);
                    }
                    out.add(reply);
                    break;
                }
                case "/meta/disconnect":
                    if (clientId != null) clients.remove(clientId);
                    reply.put("successful", true);
                    out.add(reply);
                    break;
                default:
                    reply.put("successful", client != null);
                    out.add(reply);
                    if (client != null) received(channel, m.get("data"));
            }
        }
        respond(exchange, 200, out);
    }

    /** A message from the user on [channel]: kept, then answered by the bot. */
    @SuppressWarnings("unchecked")
    private void received(String channel, Object data) {
        Map<String, Object> d = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
        Object inner = d.get("data");
        Object text = inner instanceof Map ? ((Map<String, Object>) inner).get("message") : d.get("message");
        if (text == null && inner instanceof Map) text = ((Map<String, Object>) inner).get("value");
        Object answered = inner instanceof Map ? ((Map<String, Object>) inner).get("richControl") : null;
        if (text == null && answered instanceof Map) text = ((Map<String, Object>) answered).get("value");
        history.add(message("client", "inbound", d));
        if (agentsAvailable && String.valueOf(text).toLowerCase().contains("agent")) {
            // Asking for an agent hands the conversation over: the agent joining, the switch, then the agent's greeting.
            publish(channel, action("StartSpinner"));
            publish(channel, action("StopSpinner"));
            publish(channel, action("SwitchToLiveAgent"));
            Map<String, Object> greeting = new LinkedHashMap<>();
            greeting.put("text", "Hi, this is Alex from the service desk.");
            Map<String, Object> agent = message("agent", "outbound", greeting);
            history.add(agent);
            unread++;
            publish(channel, agent);
            return;
        }
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("uiType", "OutputText");
        control.put("value", "You said: " + text);
        control.put("voiceReadout", List.of("You said: " + text));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("richControl", control);
        reply.put("direction", "outbound");
        Map<String, Object> bot = message("bot", "outbound", reply);
        history.add(bot);
        unread++;
        publish(channel, bot);
    }

    /** The bot asks a yes/no question (a Boolean control) on the session's channel. */
    public void askYesNo(String label) {
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("uiType", "Boolean");
        control.put("uiMetadata", Map.of("label", label, "required", true));
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("richControl", control);
        Map<String, Object> bot = message("bot", "outbound", question);
        history.add(bot);
        publish(channelId, bot);
    }

    /** The bot asks for a file (a FileUpload control) on the session's channel. */
    public void askForFile(String label) {
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("uiType", "FileUpload");
        control.put("uiMetadata", Map.of("label", label, "itemType", "file", "required", true));
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("richControl", control);
        Map<String, Object> bot = message("bot", "outbound", question);
        history.add(bot);
        publish(channelId, bot);
    }

    /** The bot asks for a date (a Date control) on the session's channel. */
    public void askForDate(String label) {
        askForDate(label, true);
    }

    /** The bot asks for a date that the user may skip when not {@code required}. */
    public void askForDate(String label, boolean required) {
        ask("Date", Map.of("label", label, "required", required));
    }

    /** The bot asks for a time (a Time control) on the session's channel. */
    public void askForTime(String label) {
        ask("Time", Map.of("label", label, "required", true));
    }

    /** The bot asks for a date and a time (a DateTime control) on the session's channel. */
    public void askForDateTime(String label) {
        ask("DateTime", Map.of("label", label, "required", true));
    }

    /** The bot asks for the device's location (the geolocation CustomControl) on the session's channel. */
    public void askForLocation() {
        ask("CustomControl", "GEOLOCATION_CONTROL", Map.of());
    }

    /** The bot offers the topics given to {@link #addTopic}, by their categories (a TopicPicker control). */
    public void offerTopics() {
        Map<Object, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
        synchronized (topics) {
            for (Map<String, Object> t : topics) byCategory.computeIfAbsent(t.get("category"), c -> new ArrayList<>())
                .add(t.containsKey("promoted") ? Map.of("label", t.get("title"), "value", t.get("topicName"), "promoted", true)
                    : Map.of("label", t.get("title"), "value", t.get("topicName")));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        byCategory.forEach((label, options) -> categories.add(Map.of("label", String.valueOf(label), "options", options)));
        ask("TopicPicker", Map.of("label", "Pick a topic", "categories", categories));
    }

    /** The bot offers answer cards (a carousel Picker of QACardNDS cards), one per header and description pair. */
    public void offerCards(String label, String... headersAndDescriptions) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i + 1 < headersAndDescriptions.length; i += 2) {
            Map<String, Object> card = Map.of("header", headersAndDescriptions[i], "description", headersAndDescriptions[i + 1]);
            options.add(Map.of("cardName", "QACardNDS", "cardData", json.toJson(card), "value", headersAndDescriptions[i]));
        }
        ask("Picker", Map.of("label", label, "style", "carousel", "options", options));
    }

    /** The bot offers catalog cards (a carousel Picker of CatalogCardNDS cards), each picked by its [actionLabel] button. */
    public void offerCatalog(String label, String actionLabel, String... headers) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String header : headers) cards.add(Map.of("header", header, "actionLabel", actionLabel));
        offerCatalogCards(label, cards);
    }

    /** The bot offers one catalog card with its header, description and {@code actionLabel} button. */
    public void offerCatalogItem(String label, String actionLabel, String header, String description) {
        offerCatalogCards(label, List.of(Map.of("header", header, "description", description, "actionLabel", actionLabel)));
    }

    private void offerCatalogCards(String label, List<Map<String, Object>> cards) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> card : cards) {
            options.add(Map.of("cardName", "CatalogCardNDS", "cardData", json.toJson(card), "value", card.get("header")));
        }
        ask("Picker", Map.of("label", label, "style", "carousel", "options", options));
    }

    private void ask(String uiType, Map<String, Object> uiMetadata) {
        ask(uiType, null, uiMetadata);
    }

    private void ask(String uiType, String name, Map<String, Object> uiMetadata) {
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("uiType", uiType);
        if (name != null) control.put("name", name);
        control.put("uiMetadata", uiMetadata);
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("richControl", control);
        Map<String, Object> bot = message("bot", "outbound", question);
        history.add(bot);
        publish(channelId, bot);
    }

    /** The live agent writes on the session's channel; the message counts as unread. */
    public void agentSays(String text) {
        Map<String, Object> agent = message("agent", "outbound", Map.of("text", text));
        history.add(agent);
        unread++;
        publish(channelId, agent);
    }

    /** A chat joining the session's channel is greeted by the bot, with a question to answer in text. */
    private void greet(String channel) {
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("uiType", "InputText");
        control.put("uiMetadata", Map.of("label", "Hi, how can I help?"));
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("richControl", control);
        Map<String, Object> bot = message("bot", "outbound", question);
        history.add(bot);
        publish(channel, bot);
    }

    /** An action message (the typing indicator's StartSpinner / StopSpinner ...). */
    private static Map<String, Object> action(String type) {
        Map<String, Object> am = new LinkedHashMap<>();
        am.put("type", type);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("actionMessage", am);
        return m;
    }

    private synchronized Map<String, Object> message(String source, String direction, Map<String, Object> payload) {
        Map<String, Object> inner = new LinkedHashMap<>(payload);
        inner.put("conversationId", conversationId);
        inner.put("sessionId", "session-1");
        inner.put("taskId", "task-1");
        inner.put("serialNumber", (double) ++serial);
        inner.put("messageId", UUID.randomUUID().toString());
        inner.put("sendTime", System.currentTimeMillis());
        inner.put("direction", direction);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("source", source);
        m.put("type", "consumerTextMessage");
        m.put("data", inner);
        return m;
    }

    private void publish(String channel, Map<String, Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel", channel);
        m.put("data", data);
        for (Client c : clients.values()) {
            synchronized (c.subscriptions) {
                if (c.subscriptions.contains(channel)) c.queue.add(m);
            }
        }
    }

    // ---- REST ----

    private void rest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, Object> result = new LinkedHashMap<>();
        Object body = result;
        if (path.endsWith("/cs/session")) {
            channelId = "/cs/messages/" + UUID.randomUUID().toString().replace("-", "");
            // A session started again resumes the conversation so far, and carries its messages.
            if (history.isEmpty()) conversationId = UUID.randomUUID().toString().replace("-", "");
            else result.put("messages", Map.of("conversations", List.of(conversation())));
            result.put("sessionId", "session-1");
            result.put("channelId", channelId);
            result.put("consumerAccountId", "account-1");
            result.put("conversationId", conversationId);
            result.put("settings", Map.of("voiceEnabled", true, "liveAgentEnabled", true));
        } else if (path.endsWith("/cs_message") && method.equals("POST")) {
            Object in = json.fromJson(read(exchange));
            String channel = exchange.getRequestHeaders().getFirst("amb-channel");
            received(channel != null ? channel : channelId, in);
            body = Map.of("result", Map.of("status", "success"));
        } else if (path.contains("/cs/media/status/")) {
            // A stored file is available once its (instant) scan is done; an unknown id is not.
            String id = path.substring(path.lastIndexOf('/') + 1);
            body = Map.of("result", mediaResult(id, media.containsKey(id) ? "available" : "missing"));
        } else if (path.contains("/cs/media/") && method.equals("POST")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            media.put(id, read(exchange));
            body = Map.of("result", mediaResult(id, "scanning"));
        } else if (path.endsWith("/cs/conversation/options")) {
            Map<String, Object> in = (Map<String, Object>) json.fromJson(read(exchange));
            String term = String.valueOf(in.getOrDefault("searchText", "")).toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (pickerOptions) {
                for (Map<String, Object> o : pickerOptions) {
                    if (String.valueOf(o.get("label")).toLowerCase().contains(term)) found.add(o);
                }
            }
            int offset = ((Number) in.getOrDefault("offset", 0)).intValue();
            int limit = ((Number) in.getOrDefault("limit", found.size())).intValue();
            List<Map<String, Object>> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
            body = Map.of("uiMetadata", Map.of("options", new ArrayList<>(page), "totalSearchResultsCount", (double) found.size()));
        } else if (path.contains("/cs/topics/")) {
            String q = exchange.getRequestURI().getQuery();
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (topics) {
                for (Map<String, Object> t : topics) {
                    String term = q == null ? null : param(q, "sysparm_message");
                    if (term == null || String.valueOf(t.get("title")).toLowerCase().contains(term.toLowerCase())) found.add(t);
                }
            }
            body = Map.of("result", found);
        } else if (path.contains("/unreadMessage")) {
            body = Map.of("result", Map.of("count", unread));
        } else if (path.endsWith("/message")) {
            // Reading the history marks everything read; a page holds the messages before lastMessageId.
            unread = 0;
            String q = exchange.getRequestURI().getQuery();
            String before = q == null ? null : param(q, "lastMessageId");
            String limit = q == null ? null : param(q, "sysparm_limit");
            historyPagesAskedBefore.add(before);
            List<Map<String, Object>> held = new ArrayList<>(earlier);
            held.addAll(history());
            body = Map.of("conversations", conversations(held, before, limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit)));
        } else if (path.endsWith("/sync")) {
            body = Map.of("result", Map.of("messages", history()));
        } else if (path.endsWith("/support_queue")) {
            body = Map.of("result", Map.of("agentsAvailable", agentsAvailable, "averageWaitTime", agentsAvailable ? "2 minutes" : ""));
        } else if (path.endsWith("/admin/settings")) {
            body = Map.of("result", Map.of());
        } else if (path.endsWith("/graphql")) {
            body = Map.of("data", Map.of("now", Map.of("nowAssistUtility", Map.of("sendFeedback", feedback(read(exchange))))));
        } else {
            body = Map.of("result", Map.of());
        }
        respond(exchange, 200, body);
    }

    private Map<String, Object> conversation() {
        return conversations(history(), null, Integer.MAX_VALUE).get(0);
    }

    /**
     * The conversations of [held] (oldest first), with their messages each as its own data (a user's message: the data it
     * was sent with): the last [limit] of those before the message [before], by conversation; none when it is no message
     * of them.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> conversations(List<Map<String, Object>> held, String before, int limit) {
        List<Map<String, Object>> messages = new ArrayList<>();
        boolean found = before == null;
        for (Map<String, Object> m : held) {
            Map<String, Object> data = (Map<String, Object>) m.get("data");
            Map<String, Object> message = data.get("data") instanceof Map ? (Map<String, Object>) data.get("data") : data;
            if (!found && before.equals(message.get("messageId"))) {
                found = true;
                break;
            }
            messages.add(data);
        }
        if (!found) messages.clear();
        List<Map<String, Object>> conversations = new ArrayList<>();
        for (Map<String, Object> data : messages.subList(Math.max(0, messages.size() - limit), messages.size())) {
            Object id = data.get("conversationId");
            Map<String, Object> conversation = conversations.isEmpty() ? null : conversations.get(conversations.size() - 1);
            if (conversation == null || !id.equals(conversation.get("topicId"))) {
                conversation = new LinkedHashMap<>();
                conversation.put("topicId", id);
                conversation.put("status", id.equals(conversationId) ? "IN-PROGRESS" : "COMPLETED");
                conversation.put("partial", false);
                conversation.put("messages", new ArrayList<>());
                conversations.add(conversation);
            }
            ((List<Object>) conversation.get("messages")).add(data.get("data") instanceof Map ? data.get("data") : data);
        }
        return conversations;
    }

    private Map<String, Object> mediaResult(String id, String state) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("sysId", id);
        r.put("mediaUrl", url() + "/api/now/v2/cs/media/" + id);
        r.put("state", state);
        return r;
    }

    /** A rating is taken for a message of the history only. */
    @SuppressWarnings("unchecked")
    private boolean feedback(String body) throws IOException {
        Object parsed = json.fromJson(body);
        Object variables = parsed instanceof Map ? ((Map<String, Object>) parsed).get("variables") : null;
        if (!(variables instanceof Map)) return false;
        Object messageId = ((Map<String, Object>) variables).get("messageId");
        synchronized (history) {
            for (Map<String, Object> m : history) {
                Object data = m.get("data");
                if (data instanceof Map && messageId != null && messageId.equals(((Map<String, Object>) data).get("messageId"))) {
                    feedback.add((Map<String, Object>) variables);
                    return true;
                }
            }
        }
        return false;
    }

    /** The ratings taken, as their mutation variables. */
    public List<Map<String, Object>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private static String param(String query, String name) {
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(name))
                return java.net.URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private List<Object> parseList(HttpExchange exchange) throws IOException {
        Object parsed = json.fromJson(read(exchange));
        if (parsed instanceof List) return (List<Object>) parsed;
        List<Object> one = new ArrayList<>();
        if (parsed != null) one.add(parsed);
        return one;
    }

    private void respond(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
