"""Stand-in for the app's home server, on this machine: GET /home answers the "LIVETV" object that
HouseFragm reads, built from home_data.json on each request; other paths serve the files beside
this one (the placeholder images). Usage: python3 stubs/home_server.py [port, default 8765]"""
import json
import os
import sys
from http.server import HTTPServer, SimpleHTTPRequestHandler

HERE = os.path.dirname(os.path.abspath(__file__))
# A channel's genre in the data file -> the key of its row in the answer.
GENRES = {"action": "action_channels", "romantic": "romantic_channels", "scifi": "scifi_channels",
          "box office": "box_office", "horror": "horor_channels", "animation": "animation",
          "thriller": "thriler"}


def channel(c):
    return {"id": c["id"], "channel_title": c["title"], "channel_rating": c["rating"],
            "channel_trailer": c["trailer"], "quality": c["quality"], "channel_thumbnail": c["thumbnail"]}


def home():
    with open(os.path.join(HERE, "home_data.json")) as f:
        data = json.load(f)
    channels = data["channels"]
    live = {"slider_list": [{"home_title": s["title"], "home_banner": s["banner"], "home_url": s["url"]}
                            for s in data["slides"]],
            # A higher id is a newer channel.
            "latest_channels": [channel(c) for c in sorted(channels, key=lambda c: c["id"], reverse=True)],
            "featured_channels": [channel(c) for c in channels if c["featured"]]}
    for genre, key in GENRES.items():
        live[key] = [channel(c) for c in channels if c["genre"] == genre]
    return {"LIVETV": live}


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=HERE, **kwargs)

    def do_GET(self):
        if self.path != "/home":
            return super().do_GET()
        body = json.dumps(home()).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
