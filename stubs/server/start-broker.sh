#!/usr/bin/env bash
# Starts Debian's RabbitMQ broker for the stand-in server if it is not running, waits for port 5672
# and adds the user MQConfig names (the broker lets guest in from localhost only).
set -euo pipefail
up() { (exec 3<>/dev/tcp/127.0.0.1/5672) 2>/dev/null; }
if ! up; then
  rabbitmq-server -detached >/dev/null 2>&1 || true
  for _ in $(seq 1 120); do up && break; sleep 1; done
  up || { echo "RabbitMQ did not start on 5672" >&2; exit 1; }
fi
rabbitmqctl -q await_startup >/dev/null
rabbitmqctl -q list_users | grep -q '^mq_user' || rabbitmqctl -q add_user mq_user YOUR_MQ_PASSWORD >/dev/null
rabbitmqctl -q set_permissions -p / mq_user '.*' '.*' '.*' >/dev/null
