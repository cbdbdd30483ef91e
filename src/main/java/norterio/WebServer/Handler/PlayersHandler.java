/*
 * Routes HTTP requests under a players path to JSON views of players and to actions on them,
 * choosing the reply from the path segments, the request method and the access level of the
 * caller's key. handle builds an ArgsManager for the request, runs the endpoint, credential and
 * method checks from HandlerBase, and hands off to sendGETResponse or sendPOSTResponse only when
 * checkAllValid passes. Those two methods set the inherited responseText and responseCode or call
 * the inherited send helpers, and handle calls sendResponse afterwards. Every GET route is refused
 * for public keys and has a separate entity class for protected and admin keys, while every POST
 * action is served only for an admin key.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.Get.Admin.Admin_Players;
import norterio.WebServer.Entities.Get.Admin.Admin_PlayersOffline;
import norterio.WebServer.Entities.Get.Admin.Admin_PlayersOnline;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_OfflinePlayer;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_OnlinePlayer;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_FoodLevel;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_Health;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_Location;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_MaxHealth;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_SpawnPoint;
import norterio.WebServer.Entities.Get.Admin.Admin_Players_Player_World;
import norterio.WebServer.Entities.Get.Protected.Protected_Players;
import norterio.WebServer.Entities.Get.Protected.Protected_PlayersOffline;
import norterio.WebServer.Entities.Get.Protected.Protected_PlayersOnline;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_OfflinePlayer;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_OnlinePlayer;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_FoodLevel;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_Health;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_Location;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_MaxHealth;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_SpawnPoint;
import norterio.WebServer.Entities.Get.Protected.Protected_Players_Player_World;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Feed;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_FoodLevel;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Heal;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Health;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Inventory_Add;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Inventory_Clear;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Kick;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Kill;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Location;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_MaxHealth;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Players_Player_Starve;

/**
 * Per-request state lives in inherited instance fields: argsManager is replaced at the start of
 * each handle call, and responseText and responseCode are overwritten by whichever branch matches,
 * so values from an earlier request stay only where no branch assigns them.
 */
public class PlayersHandler extends HandlerBase {

  /**
   * Wires every collaborator from the one config: a logger driven by the config's debug flag, a
   * security manager and a body reader. The path argument is kept twice, once raw as argPath for
   * ArgsManager and checkEndpoint, and once appended to the inherited path.
   */
  public PlayersHandler(final ConfigFile config, final String path) {
    this.config = config;
    this.argPath = path;
    // += appends rather than replaces, so whatever value path already holds from HandlerBase stays
    // in front as a prefix.
    this.path += path;
    logger = new Logger(this.config.debug);
    logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
    // The fully qualified name is needed because java.lang.SecurityManager is imported implicitly
    // in every Java file, and the short name would resolve to that class instead.
    securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
    bodyContentManager = new BodyContentManager(this.config);
    // The dispatch switch in handle has cases only for these two verbs, so adding a verb here also
    // needs a new case there and a matching send method.
    allowedMethods.add("GET");
    allowedMethods.add("POST");
  }

  /**
   * The order of steps matters: argsManager must be rebuilt before checkEndpoint and the send
   * methods read path segments, and the request body is read only for a POST that got through
   * every check.
   */
  @Override
  public void handle(final HttpExchange exchange) throws IOException {
    // Built from the config, argPath and this exchange, so getPathParamsCount and getPathArgs in
    // the send methods always describe the current request rather than the previous one.
    argsManager = new ArgsManager(config, argPath, exchange);
    logger.Log(LoggerLevel.DEBUG, "Using child handler");
    // All three checks run one after another with no early return, even when an earlier one fails;
    // only checkAllValid afterwards decides whether any dispatch happens.
    checkEndpoint(argPath, argsManager);
    checkCredentials(exchange);
    checkMethod(exchange.getRequestMethod());
    // If checkAllValid is false neither send method runs, and sendResponse goes out with the
    // response fields as they stood before this point.
    if (checkAllValid()) {
      switch (exchange.getRequestMethod()) {
        case "GET":
          sendGETResponse();
          break;
        case "POST":
          // readRequestBody has to run before sendPOSTResponse because every POST entity is built
          // from bodyContentManager.requestBody; this manager is reused across requests, so
          // skipping the read would hand the entities a body left over from an earlier request or
          // never set.
          bodyContentManager.readRequestBody(exchange.getRequestBody());
          sendPOSTResponse();
          break;
      }
    }
    // Runs on both paths, after a failed check as well as after dispatch, so every exchange
    // reaches sendResponse.
    sendResponse(exchange);
  }

  /**
   * Branches on how many segments follow the handler path: zero lists players, one is online,
   * offline or a player name, two is a player name followed by an attribute, and anything more is
   * a bad request. Inside each route the key level picks the entity class, which is serialised
   * with gson and sent with 200.
   */
  public void sendGETResponse() {
    // Zero segments is the bare players path: a protected key gets Protected_Players and an admin
    // key gets Admin_Players, with no player lookup at all.
    if (argsManager.getPathParamsCount() == 0) {
      // If keyType matches none of the three modes, no branch in this method assigns responseText
      // or responseCode.
      if (keyType == KeyMode.KEY_PUBLIC) {
        sendForbidden();
      } else if (keyType == KeyMode.KEY_PROTECTED) {
        responseText = gson.toJson(new Protected_Players());
        responseCode = 200;
      } else if (keyType == KeyMode.KEY_ADMIN) {
        responseText = gson.toJson(new Admin_Players());
        responseCode = 200;
      }
    } else {
      if (argsManager.getPathParamsCount() == 1) {
        // The literals online and offline are compared before any name lookup and the comparison
        // is case-sensitive, so a player named exactly online is listed as the collection, while
        // Online falls through to the lookup.
        if (argsManager.getPathArgs(0).equals("online")) {
          if (keyType == KeyMode.KEY_PUBLIC) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_PROTECTED) {
            responseText = gson.toJson(new Protected_PlayersOnline());
            responseCode = 200;
          } else if (keyType == KeyMode.KEY_ADMIN) {
            responseText = gson.toJson(new Admin_PlayersOnline());
            responseCode = 200;
          }
        } else if (argsManager.getPathArgs(0).equals("offline")) {
          if (keyType == KeyMode.KEY_PUBLIC) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_PROTECTED) {
            responseText = gson.toJson(new Protected_PlayersOffline());
            responseCode = 200;
          } else if (keyType == KeyMode.KEY_ADMIN) {
            responseText = gson.toJson(new Admin_PlayersOffline());
            responseCode = 200;
          }
        } else {
          // Any other single segment is taken as a player name. Example: segments [Steve] with an
          // admin key, playerExists true and playerExistsOnline false, gives
          // Admin_Players_OfflinePlayer for Steve with 200; a name playerExists rejects gets
          // sendNotFound.
          if (keyType == KeyMode.KEY_PUBLIC) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_PROTECTED) {
            // Unlike the attribute routes below, a known but offline player still gets a 200 body
            // here, built from the offline entity class instead of being refused.
            if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
              if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                responseText = gson.toJson(new Protected_Players_OnlinePlayer(argsManager.getPathArgs(0)));
                responseCode = 200;
              } else {
                responseText = gson.toJson(new Protected_Players_OfflinePlayer(argsManager.getPathArgs(0)));
                responseCode = 200;
              }
            } else {
              sendNotFound();
            }
          } else if (keyType == KeyMode.KEY_ADMIN) {
            if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
              if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                responseText = gson.toJson(new Admin_Players_OnlinePlayer(argsManager.getPathArgs(0)));
                responseCode = 200;
              } else {
                responseText = gson.toJson(new Admin_Players_OfflinePlayer(argsManager.getPathArgs(0)));
                responseCode = 200;
              }
            } else {
              sendNotFound();
            }
          }
        }
      } else {
        // Two segments mean a name followed by an attribute. The attribute word is compared before
        // the key, so an unknown attribute gets a bad request even for a public key, while a known
        // attribute with a public key is forbidden before the player is looked up.
        if (argsManager.getPathParamsCount() == 2) {
          if (argsManager.getPathArgs(1).equals("health")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_Health(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  // Attribute reads need the player online: a known offline player goes to
                  // sendPlayerOffline with the name instead of a 200 body. Example: segments
                  // [Steve, health], protected key, Steve known but offline, calls
                  // sendPlayerOffline(Steve).
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              // The admin branch repeats the protected one step for step and differs only in
              // building the Admin_ entity, so a rule change in either branch has to be copied to
              // the other.
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_Health(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else if (argsManager.getPathArgs(1).equals("foodlevel")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_FoodLevel(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_FoodLevel(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else if (argsManager.getPathArgs(1).equals("maxhealth")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_MaxHealth(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_MaxHealth(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else if (argsManager.getPathArgs(1).equals("location")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_Location(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_Location(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else if (argsManager.getPathArgs(1).equals("spawnpoint")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_SpawnPoint(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_SpawnPoint(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else if (argsManager.getPathArgs(1).equals("world")) {
            if (keyType == KeyMode.KEY_PUBLIC) {
              sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Protected_Players_Player_World(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            } else if (keyType == KeyMode.KEY_ADMIN) {
              if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                  responseText = gson.toJson(new Admin_Players_Player_World(argsManager.getPathArgs(0)));
                  responseCode = 200;
                } else {
                  sendPlayerOffline(argsManager.getPathArgs(0));
                }
              } else {
                sendNotFound();
              }
            }
          } else {
            // Second segment is not one of health, foodlevel, maxhealth, location, spawnpoint or
            // world.
            sendBadRequest();
          }
        } else {
          // Three or more segments have no GET route.
          sendBadRequest();
        }
      }
    }
  }

  /**
   * Serves the player actions; public and protected keys are forbidden on every known action. Two
   * segments are a name plus feed, foodlevel, health, heal, kill, location, maxhealth, starve or
   * kick; three are a name, inventory, then clear or add. Each action needs the player known and
   * online before the matching Post_ entity is built from the request body and the name.
   */
  public void sendPOSTResponse() {
    if (argsManager.getPathParamsCount() == 2) {
      // The action word is compared before the key, so a public key posting an unknown action such
      // as [Steve, fly] gets a bad request rather than forbidden.
      if (argsManager.getPathArgs(1).equals("feed")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          // Existence is checked before online state: an unknown name gets not found and a known
          // offline name gets the offline reply, and in both cases no entity is built.
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Feed player =
                  new Post_Admin_Players_Player_Feed(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              // The entity constructor receives the raw body read in handle and the player name;
              // the same object is then serialised as the response body.
              responseText = gson.toJson(player);
              // Unlike GET, the status is not fixed at 200: responseCode is whatever getCode
              // returns, so the entity rather than this handler picks the status of each action.
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("foodlevel")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_FoodLevel player =
                  new Post_Admin_Players_Player_FoodLevel(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("health")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Health player =
                  new Post_Admin_Players_Player_Health(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("heal")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Heal player =
                  new Post_Admin_Players_Player_Heal(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("kill")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Kill player =
                  new Post_Admin_Players_Player_Kill(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("location")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Location player =
                  new Post_Admin_Players_Player_Location(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("maxhealth")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_MaxHealth player =
                  new Post_Admin_Players_Player_MaxHealth(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("starve")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Starve player =
                  new Post_Admin_Players_Player_Starve(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else if (argsManager.getPathArgs(1).equals("kick")) {
        if (keyType == KeyMode.KEY_PUBLIC) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_PROTECTED) {
          sendForbidden();
        } else if (keyType == KeyMode.KEY_ADMIN) {
          if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
            if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
              Post_Admin_Players_Player_Kick player =
                  new Post_Admin_Players_Player_Kick(bodyContentManager.requestBody,
                      argsManager.getPathArgs(0));
              responseText = gson.toJson(player);
              responseCode = player.getCode();
            } else {
              sendPlayerOffline(argsManager.getPathArgs(0));
            }
          } else {
            sendNotFound();
          }
        }
      } else {
        sendBadRequest();
      }
    } else if (argsManager.getPathParamsCount() == 3) {
      if (argsManager.getPathArgs(1).equals("inventory")) {
        if (argsManager.getPathArgs(2).equals("clear")) {
          if (keyType == KeyMode.KEY_PUBLIC) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_PROTECTED) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_ADMIN) {
            if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
              if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                // Inventory entities take the request body and name in the same shape as the
                // two-segment actions.
                Post_Admin_Players_Player_Inventory_Clear player =
                    new Post_Admin_Players_Player_Inventory_Clear(bodyContentManager.requestBody,
                        argsManager.getPathArgs(0));
                responseText = gson.toJson(player);
                responseCode = player.getCode();
              } else {
                sendPlayerOffline(argsManager.getPathArgs(0));
              }
            } else {
              sendNotFound();
            }
          }
        } else if (argsManager.getPathArgs(2).equals("add")) {
          if (keyType == KeyMode.KEY_PUBLIC) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_PROTECTED) {
            sendForbidden();
          } else if (keyType == KeyMode.KEY_ADMIN) {
            if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
              if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                Post_Admin_Players_Player_Inventory_Add player =
                    new Post_Admin_Players_Player_Inventory_Add(bodyContentManager.requestBody,
                        argsManager.getPathArgs(0));
                responseText = gson.toJson(player);
                responseCode = player.getCode();
              } else {
                sendPlayerOffline(argsManager.getPathArgs(0));
              }
            } else {
              sendNotFound();
            }
          }
        } else {
          // Third segment other than clear or add.
          sendBadRequest();
        }
      } else {
        // Three segments whose middle segment is not inventory.
        sendBadRequest();
      }
    } else {
      // Zero, one, or four or more segments have no POST route, so a POST to the bare players path
      // or to a single player name is a bad request.
      sendBadRequest();
    }
  }

}
