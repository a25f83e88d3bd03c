// Stand-in for the push service that verifies UPI payments (socket.io v2, which the Java
// socket.io-client 1.0.x speaks to). A payment's status is set only by a test's own call.
//   POST /status      {"referenceId", "status"}  sets a status ("pending" when unknown)
//   POST /upi/verify  {"payuId"}  answers like the socket: {result: "pending" | Base64 result}
//   POST /upi/finish  {"payuId"}  the same, but closes a still pending payment as failure
//   POST /paytxn      records the body; GET /paytxn returns the recorded bodies
// Socket: "upi-verification" (reference id) -> "upi-verification-response"; a status set while
// a socket waits on that id is pushed to it as "upi-update". Port: PUSH_PORT (3210), loopback.
const http = require('http');

const statuses = {};
const waiting = {};
const paytxn = [];

function answer(id) {
  const status = statuses[id] || 'pending';
  if (status === 'pending') return { result: 'pending' };
  return { result: Buffer.from(JSON.stringify({ result: { status } })).toString('base64') };
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    let out = {};
    try {
      if (req.url === '/paytxn') {
        if (req.method === 'POST') paytxn.push(body); else out = paytxn;
      } else if (req.url === '/status') {
        const data = JSON.parse(body);
        statuses[data.referenceId] = data.status;
        (waiting[data.referenceId] || []).forEach((s) => s.emit('upi-update', answer(data.referenceId)));
      } else if (req.url === '/upi/verify' || req.url === '/upi/finish') {
        const id = JSON.parse(body).payuId;
        if (req.url === '/upi/finish' && answer(id).result === 'pending') statuses[id] = 'failure';
        out = answer(id);
      } else {
        res.writeHead(404);
        return res.end();
      }
    } catch (e) {
      res.writeHead(400);
      return res.end(String(e));
    }
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(out));
  });
});

const io = require('socket.io')(server);
io.on('connection', (socket) => {
  const ids = [];
  socket.on('upi-verification', (id) => {
    socket.emit('upi-verification-response', answer(id));
    if (!ids.includes(id)) {
      ids.push(id);
      (waiting[id] = waiting[id] || []).push(socket);
    }
  });
  socket.on('disconnect', () => ids.forEach((id) => {
    waiting[id] = waiting[id].filter((s) => s !== socket);
  }));
});

const port = Number(process.env.PUSH_PORT || 3210);
server.listen(port, 'localhost', () => console.log(`push-server listening on localhost:${port}`));
