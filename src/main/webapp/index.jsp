<% if (talnevan.Activation.expire(request, response)) return; %>
