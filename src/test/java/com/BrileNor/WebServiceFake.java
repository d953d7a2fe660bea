/*
 * A local HTTP server that answers every request with one fixed body and records each query
 * string. The constructor starts the server, points the http proxy properties at it and routes
 * AsyncTask work onto a paused executor. A test then calls runTasks to send requests, and stop to
 * close the server and clear the proxy.
 */
package com.BrileNor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Serves one JSON body to every request on 127.0.0.1, reached through the proxy properties so that
 * the app's own URLs stay as written; records each request's query. AsyncTasks run when
 * {@link #runTasks()} is called.
 */
class WebServiceFake {
	final List<String> queries = new ArrayList<String>();
	private final HttpServer server;
	private final PausedExecutorService executor = new PausedExecutorService();

	WebServiceFake(String body) throws IOException {
		// Port 0 lets the system choose a free port. Its real number is read back for the proxy
		// setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Queries are recorded in the order the requests arrive. The raw form keeps the
			// encoding exactly as it was sent.
			queries.add(exchange.getRequestURI().getRawQuery());
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is sent exactly, so the client reads the body to its end.
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// With the proxy set, a plain HTTP request to any host and path reaches this server's "/"
		// context.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Queued AsyncTasks wait on this executor until runTasks runs them.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	/** Runs the queued background work, then what it posted to the main thread. */
	void runTasks() {
		// The background work runs first. Idling then delivers the results it posted to the main
		// thread.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void stop() {
		// A delay of 0 closes the server without waiting for open exchanges.
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
