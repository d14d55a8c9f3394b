package app.player

class PlayerConstants2
