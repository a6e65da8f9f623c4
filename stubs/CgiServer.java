/*
 * Stand-in for the web server that served the applet's code base and its two CGI programs. It
 * serves the files of a folder by GET on 127.0.0.1, empties the folder's schedule.txt on a POST to
 * /cgi-bin/clear.cgi, and on a POST to /cgi-bin/write.cgi decodes the body "string=<URL-encoded
 * text>", turns each "&&" into a line break and each "::" into a space, and appends the text to
 * schedule.txt.
 *
 * Usage: java -cp target/langas.jar CgiServer web 8080
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class CgiServer
	{
	public static void main(String[] args) throws IOException
			{
			start(new File(args[0]), Integer.parseInt(args[1]));
			}

	/**
	 * Port 0 takes a free port; the server's address tells which.
	 */
	public static HttpServer start(File folder, int port) throws IOException
			{
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/", exchange -> answer(exchange, folder));
			server.start();
			return server;
			}

	static void answer(HttpExchange exchange, File folder) throws IOException
			{
			String path = exchange.getRequestURI().getPath();
			File schedule = new File(folder, "schedule.txt");
			byte[] reply = new byte[0];
			int status = 200;
			if (exchange.getRequestMethod().equals("POST"))
				{
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				if (path.equals("/cgi-bin/clear.cgi"))
					Files.write(schedule.toPath(), reply);
				else if (path.equals("/cgi-bin/write.cgi") && body.startsWith("string="))
					{
					String text = URLDecoder.decode(body.substring(7), StandardCharsets.UTF_8);
					Files.writeString(schedule.toPath(), text.replace("&&", "\n").replace("::", " "),
						StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
					}
				else
					status = 404;
				}
			else
				{
				File file = new File(folder, path);
				if (file.isFile())
					reply = Files.readAllBytes(file.toPath());
				else
					status = 404;
				}
			exchange.sendResponseHeaders(status, reply.length > 0 ? reply.length : -1);
			exchange.getResponseBody().write(reply);
			exchange.close();
			}
	}
