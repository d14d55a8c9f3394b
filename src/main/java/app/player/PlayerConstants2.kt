package app.player

class PlayerConstants
